package callbacks

/** The outcome of a background task: onSuccess with its result, or onFailure. */
interface Callback<T> {
    fun onSuccess(result: T)
    fun onFailure()
}
