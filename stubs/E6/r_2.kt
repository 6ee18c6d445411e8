// Stand-in for a DivKit-like value validator (shrunk name), with only the members this project calls.
package E6

interface r_2 {
    fun e(value: Any?): Boolean
}
