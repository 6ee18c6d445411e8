// Stand-in for WorkManager's ConstraintTrackingWorker (shrunk fields), with only the members this project calls.
package androidx.work.impl.workers

import android.content.Context
import androidx.work.ListenableWorker
import futures.BaseFuture
import java.util.UUID
import java.util.concurrent.Executor

class ConstraintTrackingWorker(
    val applicationContext: Context,
    /** The worker parameters, handed on to the factory. */
    @JvmField val b: Any?,
    val inputData: Data,
    val workerFactory: WorkerFactory,
    val id: UUID,
    val backgroundExecutor: Executor,
) : ListenableWorker() {
    /** The lock, the constraints-unmet flag, the result future and the delegate. */
    @JvmField val c = Any()
    @JvmField @Volatile var d = false
    @JvmField val e = BaseFuture<Result>()
    @JvmField @Volatile var f: ListenableWorker? = null

    val lock get() = c
    val areConstraintsUnmet get() = d
    val future get() = e

    override fun startWork() = e

    class Data(private val values: Map<String, Any?>) {
        fun b(key: String): String? = values[key] as? String
    }

    fun interface WorkerFactory {
        fun a(context: Context, className: String, parameters: Any?): ListenableWorker?
    }
}
