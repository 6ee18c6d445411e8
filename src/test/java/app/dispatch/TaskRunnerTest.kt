/*
 * Runs TaskRunner of kind 9 over a ReportQueue with a fake TransportRuntime. It checks that the
 * runner uploads once at HIGHEST priority, and that it counts the latch down whether the upload
 * succeeds, throws or finds no runtime.
 */
package app.dispatch

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import reports.ReportQueue
import runtime.TransportContext
import runtime.TransportImpl
import runtime.TransportRuntime
import transport.Priority
import java.util.concurrent.CountDownLatch

class TaskRunnerTest {
    @After
    fun reset() {
        // The runtime is static, so clearing it stops a fake from reaching later tests.
        TransportRuntime.initialize(null)
    }

    private fun send(): CountDownLatch {
        val latch = CountDownLatch(1)
        TaskRunner(9, ReportQueue(TransportImpl<Any>(TransportContext("cct"))), latch).run()
        return latch
    }

    @Test
    fun lastKindForcesUploadAtHighestPriorityAndAlwaysCountsDown() {
        val uploads = mutableListOf<String>()
        TransportRuntime.initialize(TransportRuntime { context, attempt -> uploads += "${context.backendName} ${context.priority} $attempt" })
        assertEquals(0L, send().count)
        // One upload on the cct backend, at HIGHEST priority, on attempt 1.
        assertEquals(listOf("cct HIGHEST 1"), uploads)

        TransportRuntime.initialize(TransportRuntime { _, _ -> throw IllegalStateException("upload") })
        assertEquals(0L, send().count)
        TransportRuntime.initialize(null)
        assertEquals(0L, send().count)
    }
}
