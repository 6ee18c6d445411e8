// Stand-in for an injection library's precondition helper (shrunk name), with only the members this project calls.
package H9

object B_2 {
    @JvmStatic
    fun g(instance: Any?): Any? = instance
}
