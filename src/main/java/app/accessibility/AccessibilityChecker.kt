package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Memoized check for whether touch exploration (e.g. TalkBack) is on. The system service is
 * queried once and the answer is shared by all instances for the rest of the process.
 */
class AccessibilityChecker(@JvmField val checkEnabled: Boolean) {

    /** False when [checkEnabled] is off; otherwise the cached touch-exploration state. */
    fun isTalkBackOrScreenReaderActive(context: Context): Boolean {
        if (!checkEnabled) return false
        // Copied to a local so the check and the return read the same value.
        val current = cached
        if (current != null) return current

        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // A missing service counts as disabled, and false is cached too.
        cached = am?.isTouchExplorationEnabled ?: false
        return cached!!
    }

    companion object {
        /**
         * Shared across instances; nothing in this class resets it.
         */
        @JvmField
        var cached: Boolean? = null
    }
}
