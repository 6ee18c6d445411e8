// Stand-in for an SDK's internal function type (shrunk name), with only the members this project calls.
package p

interface a_2 {
    fun apply(value: Any?): Any?
}
