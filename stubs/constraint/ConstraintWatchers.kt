// Stand-in for WorkManager's constraint listening, with only the members this project calls.
package constraint

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import workmanager.WorkManagerCore

object ConstraintWatchers {
    /** Returns the job that watches [spec]'s constraints for [worker]. */
    @JvmStatic
    fun watch(
        checker: ConstraintChecker,
        spec: WorkManagerCore.WorkSpec,
        dispatcher: CoroutineDispatcher,
        worker: ConstraintTrackingWorker,
    ): Job = Job()
}
