// Stand-in for WorkManager's internal WorkManager (its database, trackers and task executor), with only the members this project calls.
package workmanager

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class WorkManagerCore(val workDatabase: Database, val trackers: Trackers, val workTaskExecutor: TaskExecutor) {
    class WorkSpec(val id: String, val constraints: Set<String>)

    class Database(private val specs: List<WorkSpec>) {
        fun workSpecDao() = Dao(specs)
    }

    class Dao(private val specs: List<WorkSpec>) {
        fun getWorkSpec(id: String): WorkSpec? = specs.firstOrNull { it.id == id }
    }

    /** The constraints that hold now. */
    class Trackers(val satisfied: Set<String>)

    class TaskExecutor(val taskCoroutineDispatcher: CoroutineDispatcher)

    companion object {
        private var instance: WorkManagerCore? = null

        @JvmStatic
        fun initialize(core: WorkManagerCore) {
            instance = core
        }

        @JvmStatic
        fun getInstance(context: Context): WorkManagerCore =
            instance ?: throw IllegalStateException("WorkManager is not initialized")
    }
}
