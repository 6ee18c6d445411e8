// Stand-in for a coroutines-library job implementation (shrunk name), with only the members this project calls.
package p9

abstract class t0_2 : o0 {
    abstract fun X(onCancelling: Boolean, handler: s0_2): Y_2
}
