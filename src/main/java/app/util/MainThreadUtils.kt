/*
 * Shares one main-looper Handler and tests whether the caller runs on the main thread.
 */
package app.util

import android.os.Handler
import android.os.Looper

object MainThreadUtils {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
}
