package callback

/** Told when a task starts and when its result is in. */
interface ResultCallback<T> {
    fun onResult(result: T)
    fun onStarted()
}
