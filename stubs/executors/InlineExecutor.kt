// Stand-in for WorkManager's synchronous executor: runs each task on the calling thread.
package executors

import java.util.concurrent.Executor

class InlineExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
