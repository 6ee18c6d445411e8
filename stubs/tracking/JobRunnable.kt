// Stand-in for WorkManager's runnable that cancels a watching job once the work's result is set.
package tracking

import kotlinx.coroutines.Job

class JobRunnable(val job: Job, val kind: Int) : Runnable {
    override fun run() {
        job.cancel(null)
    }
}
