// Stand-in for a coroutines-library completion handler (shrunk name), with only the members this project calls.
package p9

abstract class s0_2 {
    abstract fun i(): Boolean

    abstract fun invoke(cause: Throwable?)
}
