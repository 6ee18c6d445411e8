// Stand-in for a Firebase components internal (shrunk name): a component factory, with only the members this project calls.
package l2

interface d_2 {
    fun b(container: u_2): Any?
}
