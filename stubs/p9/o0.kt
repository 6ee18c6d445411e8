// Stand-in for a coroutines-library job (shrunk name), with only the members this project calls.
package p9

import java.util.concurrent.CancellationException

interface o0 {
    val isActive: Boolean

    fun m(): CancellationException

    fun f(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): Y_2

    object a_2 {
        val b: a_2 get() = this
    }
}
