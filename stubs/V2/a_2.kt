// Stand-in for an SDK's internal injection module (shrunk name), with only the members this project calls.
package V2

object a_2 {
    @JvmStatic
    fun e(): Any = Any()
}
