/*
 * Checks that ObserverSink passes only the first terminal event to its downstream observer, which
 * records each call in events. Any later onError is expected to reach the current thread's
 * uncaught-exception handler, which hooked swaps for a collector. A repeated onComplete is
 * expected to vanish without trace.
 */
package rx

import org.junit.Assert.assertEquals
import org.junit.Test
import r8.r_2
import t8.b_2

class ObserverSinkTest {
    private val events = mutableListOf<Any>()
    private val downstream = object : r_2 {
        override fun onSubscribe(disposable: b_2) {
            events += "subscribe"
        }
        override fun onError(error: Throwable) {
            events += error
        }
        override fun onComplete() {
            events += "complete"
        }
    }

    /** Runs [block] with uncaught errors collected instead of reported. */
    private fun hooked(block: () -> Unit): List<Throwable> {
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        val caught = mutableListOf<Throwable>()
        // The previous handler is put back in finally, so a failing block cannot leave the
        // collector installed on the shared test thread.
        thread.setUncaughtExceptionHandler { _, e -> caught += e }
        try {
            block()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        return caught
    }

    @Test
    fun onlyTheFirstTerminalEventIsPassedOn() {
        val late = RuntimeException("late")
        val sink = ObserverSink<Any>(downstream)
        sink.onSubscribe(b_2 {})
        val caught = hooked {
            sink.onComplete()
            sink.onComplete()
            sink.onError(late)
        }
        assertEquals(listOf("subscribe", "complete"), events)
        assertEquals(listOf(late), caught)

        events.clear()
        val first = RuntimeException("first")
        // This sink never gets onSubscribe, so events holds only the first error, and the later
        // onComplete must not reach downstream.
        val errored = ObserverSink<Any>(downstream)
        val caughtAfterError = hooked {
            errored.onError(first)
            errored.onComplete()
            errored.onError(late)
        }
        assertEquals(listOf<Any>(first), events)
        assertEquals(listOf(late), caughtAfterError)
    }
}
