// Stand-in for WorkManager's Logger (shrunk members): it drops what it is given.
package androidx.work

class Logger {
    fun a(tag: String, message: String) {}

    fun b(tag: String, message: String, throwable: Throwable) {}

    fun c(tag: String, message: String) {}

    companion object {
        @JvmStatic
        fun get(): Logger = Logger()
    }
}
