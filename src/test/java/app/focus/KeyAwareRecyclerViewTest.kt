/*
 * Feeds BACK key events to KeyAwareRecyclerView.onKeyPreIme and checks that the back listener
 * fires only when a press that was not a repeat is followed by a release that was not cancelled.
 * Without a listener the press is not consumed.
 */
package app.focus

import android.app.Activity
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyAwareRecyclerViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = KeyAwareRecyclerView(l.c_2(activity)).also { activity.setContentView(it) }
    private var clicks = 0

    /**
     * Builds a BACK KeyEvent with the given action, repeat count and flags, and returns whether
     * the view consumed it.
     */
    private fun key(action: Int, repeat: Int = 0, flags: Int = 0) =
        view.onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(0, 0, action, KeyEvent.KEYCODE_BACK, repeat, 0, 0, 0, flags))

    @Test
    fun trackedPressAndReleaseCallsListener() {
        assertFalse(key(KeyEvent.ACTION_DOWN))
        view.setOnBackClickListener(object : BackKeyHandler.OnBackClickListener {
            override fun onBackClick(): Boolean {
                clicks++
                return true
            }
        })
        assertTrue(key(KeyEvent.ACTION_DOWN))
        // A repeated press is not consumed, yet the first press stays tracked, so the release
        // still fires once.
        assertFalse(key(KeyEvent.ACTION_DOWN, repeat = 1))
        assertTrue(key(KeyEvent.ACTION_UP))
        assertEquals(1, clicks)

        // A release whose press was only a repeat, or a cancelled release, does not call it.
        key(KeyEvent.ACTION_DOWN, repeat = 1)
        assertFalse(key(KeyEvent.ACTION_UP))
        key(KeyEvent.ACTION_DOWN)
        assertFalse(key(KeyEvent.ACTION_UP, flags = KeyEvent.FLAG_CANCELED))
        assertEquals(1, clicks)
    }
}
