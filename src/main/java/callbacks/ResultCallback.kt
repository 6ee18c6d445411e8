package callbacks

/** Receives the single result of a task or dialog. */
interface ResultCallback<T> {
    fun onResult(result: T)
}
