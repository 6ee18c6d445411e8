// Stand-in for a futures library's abstract future (its state field and listeners), with only the members this project calls.
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

open class BaseFuture<V> : ListenableFuture<V> {
    /** The result, the future it was set from, or [Cancelled]; null while pending. */
    @Volatile
    @JvmField
    var value: Any? = null
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    class Cancelled

    fun set(result: V) {
        value = result
        val pending = synchronized(listeners) { listeners.toList().also { listeners.clear() } }
        pending.forEach { (listener, executor) -> executor.execute(listener) }
    }

    fun setFuture(future: ListenableFuture<out V>) {
        value = future
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        synchronized(listeners) {
            if (value == null) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }
}
