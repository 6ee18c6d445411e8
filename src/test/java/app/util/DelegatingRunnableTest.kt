/*
 * Runs DelegatingRunnable of kind 1 over a ConstraintTrackingWorker and reads the worker's result
 * from e. The outcome depends on the class name, whether the factory yields a delegate, whether
 * the charging constraint is met and the d flag: Failure, Retry, or the delegate's own future.
 */
package app.util

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import futures.BaseFuture
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import workmanager.WorkManagerCore
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DelegatingRunnableTest {
    private val id = UUID.randomUUID()
    private val created = mutableListOf<String>()
    private var started = 0

    /** A delegate whose startWork returns [future], or throws when it is null. */
    private fun delegate(future: ListenableFuture<ListenableWorker.Result>?) = object : ListenableWorker() {
        override fun startWork(): ListenableFuture<Result> {
            // started shows whether startWork was reached at all.
            started++
            return future ?: throw IllegalStateException("startWork")
        }
    }

    /**
     * Each call installs a new WorkManagerCore whose single spec needs charging; satisfied lists
     * the constraints the trackers report as met, so an empty set leaves the constraint unmet.
     */
    private fun run(
        className: String?,
        delegate: ListenableWorker?,
        satisfied: Set<String> = setOf("charging"),
        unmet: Boolean = false,
    ): Any? {
        WorkManagerCore.initialize(
            WorkManagerCore(
                WorkManagerCore.Database(listOf(WorkManagerCore.WorkSpec(id.toString(), setOf("charging")))),
                WorkManagerCore.Trackers(satisfied),
                WorkManagerCore.TaskExecutor(Dispatchers.Unconfined),
            ),
        )
        val worker = ConstraintTrackingWorker(
            RuntimeEnvironment.getApplication(),
            "parameters",
            ConstraintTrackingWorker.Data(mapOf("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME" to className)),
            { _, name, parameters ->
                created += "$name/$parameters"
                delegate
            },
            id,
            { it.run() },
        )
        // d set to true turns an otherwise finished run into Retry, as the last two tests show.
        worker.d = unmet
        DelegatingRunnable(worker, 1).run()
        return worker.e.value
    }

    @Test
    fun missingClassNameOrDelegateFails() {
        assertTrue(run(null, delegate(BaseFuture())) is ListenableWorker.Result.Failure)
        assertTrue(run("", delegate(BaseFuture())) is ListenableWorker.Result.Failure)
        // A null or empty class name fails before the factory is asked for any worker.
        assertEquals(emptyList<String>(), created)
        assertTrue(run("app.Missing", null) is ListenableWorker.Result.Failure)
        // A factory that returns null fails after a single request.
        assertEquals(listOf("app.Missing/parameters"), created)
    }

    @Test
    fun unmetConstraintsRetryWithoutStartingTheDelegate() {
        assertTrue(run("app.Work", delegate(BaseFuture()), satisfied = emptySet()) is ListenableWorker.Result.Retry)
        // Unmet constraints give Retry without calling startWork.
        assertEquals(0, started)
    }

    @Test
    fun startedDelegateHandsItsFutureOnUnlessConstraintsBecameUnmet() {
        val future = BaseFuture<ListenableWorker.Result>().apply { set(ListenableWorker.Result.Failure()) }
        // The delegate's future itself comes back, not a new result built from it.
        assertSame(future, run("app.Work", delegate(future)))
        assertTrue(run("app.Work", delegate(future), unmet = true) is ListenableWorker.Result.Retry)
        assertEquals(2, started)
    }

    @Test
    fun startWorkThrowingFailsOrRetriesWhenConstraintsBecameUnmet() {
        assertTrue(run("app.Work", delegate(null)) is ListenableWorker.Result.Failure)
        assertTrue(run("app.Work", delegate(null), unmet = true) is ListenableWorker.Result.Retry)
        assertEquals(2, started)
    }
}
