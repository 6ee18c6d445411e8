/*
 * Drives the accessibility service's touch-exploration state under Robolectric and checks
 * isTalkBackOrScreenReaderActive across instances that share the static cached field.
 */
package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessibilityCheckerTest {
    @After
    fun reset() {
        // cached is shared by all instances, so clearing it stops one test's answer from leaking
        // into the next.
        AccessibilityChecker.cached = null
    }

    @Test
    fun firstAnswerIsCachedForAllInstances() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        assertFalse(AccessibilityChecker(false).isTalkBackOrScreenReaderActive(context))
        manager.setTouchExplorationEnabled(true)
        // With touch exploration on, an instance built with true reports active.
        assertTrue(AccessibilityChecker(true).isTalkBackOrScreenReaderActive(context))
        manager.setTouchExplorationEnabled(false)
        // After touch exploration is turned off again, an instance built with true still reports
        // active, while one built with false reports the current off state.
        assertTrue(AccessibilityChecker(true).isTalkBackOrScreenReaderActive(context))
        assertFalse(AccessibilityChecker(false).isTalkBackOrScreenReaderActive(context))
    }
}
