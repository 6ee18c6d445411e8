// Stand-in for a monetisation SDK's internal callback (shrunk name), with only the members this project calls.
package b8

fun interface c_2 {
    fun invoke()
}
