/*
 * Exercises hide-on-scroll and swipe-dismiss helpers under Robolectric. Three hide strategies are
 * checked for the offset they report and the animation they run. The touch-exploration,
 * animation-end and detach listeners of two hide behaviours are called by hand after their fields
 * are set directly. A swipe-dismiss action is checked for how far it shifts a view for each
 * direction and layout direction. Views come from sized, and slid collects each view that an
 * overridden hook receives; JUnit builds a new instance per test, so no test sees another's slid.
 */
package behavior

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BehaviorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    /**
     * Records every view handed to the overridden x or w hook, so a test can check whether and how
     * often a listener reached it.
     */
    private val slid = mutableListOf<View>()
    /**
     * A set-up activity gives the strategy test a content area to place each view in before its
     * animation is run by idling the main looper.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds a view measured and laid out at exactly width by height pixels from the origin, so
     * left is 0 and the size matches the arguments. Overriding getLayoutDirection lets a test pick
     * RTL without a parent or locale.
     */
    private fun sized(width: Int, height: Int, rtl: Boolean = false) = object : View(context) {
        override fun getLayoutDirection() = if (rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }.apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun hideStrategiesMoveByMarginPlusSizeTowardTheirEdge() {
        // The four margins are all different (left 10, top 20, right 30, bottom 40), so each
        // expected size shows which margin and which dimension a strategy used: right is 30 +
        // width 80, bottom 40 + height 56, left 10 + width 80.
        val margins = ViewGroup.MarginLayoutParams(0, 0).apply { setMargins(10, 20, 30, 40) }
        // Each triple is a strategy, its expected direction value and its expected margin size for
        // an 80 by 56 view.
        val cases = listOf(
            Triple(RightHideStrategy(), 0, 30 + 80),
            Triple(BottomHideStrategy(), 1, 40 + 56),
            Triple(LeftHideStrategy(), 2, 10 + 80),
        )
        for ((strategy, direction, size) in cases) {
            val view = sized(80, 56)
            assertEquals(direction, strategy.direction)
            assertEquals(size, strategy.getMarginSize(view, margins))
            // Each iteration replaces the activity's content with the fresh view before animating
            // it.
            activity.setContentView(view)
            // A zero duration makes the offset land at once; idling the main looper for a second
            // lets the animation finish.
            strategy.animateOffset(size, view).setDuration(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The left strategy is expected to move the view by a negative X translation. Negating
            // it lets all three cases compare against the same positive size, e.g. 10 + 80 = 90
            // appears as translationX -90.
            val moved = when (direction) {
                0 -> view.translationX
                1 -> view.translationY
                else -> -view.translationX
            }
            assertEquals(size.toFloat(), moved, 0f)
        }
    }

    @Test
    fun listenersOfHideViewOnScrollBehavior() {
        val behavior = object : HideViewOnScrollBehavior() {
            override fun x(view: View) {
                slid += view
            }
        }
        val view = View(context)
        val listener = TouchExplorationListener(behavior, view)
        // Of the four calls below, only the fourth adds the view to slid: it is the only one made
        // with e already true, l at 1 and the state true.
        behavior.l = 1
        listener.onTouchExplorationStateChanged(true)
        behavior.e = true
        listener.onTouchExplorationStateChanged(false)
        behavior.l = 2
        listener.onTouchExplorationStateChanged(true)
        assertEquals(emptyList<View>(), slid)
        behavior.l = 1
        listener.onTouchExplorationStateChanged(true)
        assertEquals(listOf(view), slid)

        // m is given a live animator so the end callback has a value to clear.
        behavior.m = view.animate()
        AnimatorListener(behavior).onAnimationEnd(null)
        assertNull(behavior.m)

        // A detach made before c is assigned here leaves d in place. Once c holds the
        // accessibility manager with the listener registered, a detach clears d and unregisters
        // the listener, so the final removal finds nothing and returns false.
        behavior.d = listener
        AttachStateListener(behavior).onViewDetachedFromWindow(view)
        assertSame(listener, behavior.d)
        behavior.c = manager
        manager.addTouchExplorationStateChangeListener(listener)
        AttachStateListener(behavior).onViewDetachedFromWindow(view)
        assertNull(behavior.d)
        assertFalse(manager.removeTouchExplorationStateChangeListener(listener))
    }

    @Test
    fun listenersOfHideBottomViewOnScrollBehavior() {
        val behavior = object : HideBottomViewOnScrollBehavior() {
            override fun w(view: View) {
                slid += view
            }
        }
        val view = View(context)
        val listener = TouchExplorationBottomListener(behavior, view)
        // Only the third call, with k at 1 and the state true, adds the view. k at 1 with false
        // and k at 2 with true add nothing.
        behavior.k = 1
        listener.onTouchExplorationStateChanged(false)
        behavior.k = 2
        listener.onTouchExplorationStateChanged(true)
        assertEquals(emptyList<View>(), slid)
        behavior.k = 1
        listener.onTouchExplorationStateChanged(true)
        assertEquals(listOf(view), slid)

        behavior.l = view.animate()
        BottomAnimatorListener(behavior).onAnimationEnd(null)
        assertNull(behavior.l)

        // Same detach sequence as above, using i for the listener and h for the manager.
        behavior.i = listener
        BottomAttachListener(behavior).onViewDetachedFromWindow(view)
        assertSame(listener, behavior.i)
        behavior.h = manager
        manager.addTouchExplorationStateChangeListener(listener)
        BottomAttachListener(behavior).onViewDetachedFromWindow(view)
        assertNull(behavior.i)
        assertFalse(manager.removeTouchExplorationStateChangeListener(listener))
    }

    @Test
    fun swipeDismissShiftsAgainstTheSwipeDirectionInLayoutDirection() {
        // (direction, rtl) to the expected shift of a 300 px wide view
        val cases = mapOf((0 to false) to 300, (1 to false) to -300, (0 to true) to -300, (1 to true) to 300, (2 to false) to 300)
        val dismissed = mutableListOf<View>()
        for ((case, shift) in cases) {
            // Each case gets a fresh behaviour with e set to the case's direction and a listener
            // that records the dismissed view.
            val behavior = SwipeDismissBehavior().apply { e = case.first; listener = SwipeDismissBehavior.OnDismissListener { dismissed += it } }
            val view = sized(300, 50, rtl = case.second)
            // perform must return true, move the view's left by the full width with the expected
            // sign, fade it to alpha 0 and report it to the listener.
            assertTrue(SwipeDismissListener(behavior).perform(view, null))
            // The case pair is the failure message, so a wrong shift names the direction and
            // layout direction. Since sized lays out at left 0, left equals the shift: 300 for
            // direction 0 in LTR, -300 for the same direction in RTL.
            assertEquals("$case", shift, view.left)
            assertEquals(0f, view.alpha, 0f)
            assertSame(view, dismissed.last())
        }
        // With w overridden to return false, perform refuses: it returns false and leaves the view
        // at left 0 and alpha 1.
        val refusing = object : SwipeDismissBehavior() {
            override fun w(view: View) = false
        }
        val view = sized(300, 50)
        assertFalse(SwipeDismissListener(refusing).perform(view, null))
        assertEquals(0, view.left)
        assertEquals(1f, view.alpha, 0f)
    }
}
