// Stand-in for WorkManager's ListenableWorker, with only the members this project calls.
package androidx.work

import com.google.common.util.concurrent.ListenableFuture

abstract class ListenableWorker {
    abstract fun startWork(): ListenableFuture<Result>

    abstract class Result {
        class Retry : Result()

        class Failure : Result()

        companion object {
            @JvmStatic
            fun retry(): Result = Retry()
        }
    }
}
