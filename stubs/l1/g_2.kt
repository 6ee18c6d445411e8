// Stand-in for a transport library's value transformer (shrunk name), with only the members this project calls.
package l1

interface g_2 {
    fun apply(value: Any?): Any?
}
