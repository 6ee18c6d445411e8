/*
 * Tests the account-deletion screen's helpers on a Robolectric activity: the page-finished client
 * of kind 0, WrappedCallback, the back callback, and the renderer-loss client of kind 1.
 */
package app.webview

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    private val activity = Robolectric.buildActivity(PhDeleteAccountActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun submittedFormSetsResultAndPostsFollowUp() {
        val client = DeleteAccountWebViewClient(activity, 0)
        // A URL that doesn't match and a null URL leave the result unset and post nothing.
        client.onPageFinished(null, "https://example.com/form")
        client.onPageFinished(null, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)

        // A URL on the submitted-form host sets result 1347566 and posts a task 800 ms ahead.
        client.onPageFinished(null, "https://submitted.formspark.io/thanks")
        assertEquals(1347566, shadowOf(activity).resultCode)
        assertEquals(800L, looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
    }

    @Test
    fun resultCallbackFiresOnlyForTheDeleteResult() {
        var calls = 0
        // Kind 0 runs the wrapped action only for result 1347566, not for RESULT_OK.
        val callback = WrappedCallback(b8.c_2 { calls++ }, 0)
        callback.onActivityResult(Activity.RESULT_OK)
        callback.onActivityResult(1347566)
        assertEquals(1, calls)
    }

    @Test
    fun backWalksHistoryBeforeLeaving() {
        // The activity's c gets a fresh WebView whose history the shadow controls.
        activity.c = WebView(activity)
        val back = DeleteAccountBackCallback(activity)

        shadowOf(activity.c).setCanGoBack(true)
        // With history, back calls goBack once and stays enabled without finishing.
        back.handleOnBackPressed()
        assertEquals(1, shadowOf(activity.c).goBackInvocations)
        assertTrue(back.isEnabled)
        assertFalse(activity.isFinishing)

        shadowOf(activity.c).setCanGoBack(false)
        // Without history, goBack isn't called again; the callback disables itself and the
        // activity finishes.
        back.handleOnBackPressed()
        assertEquals(1, shadowOf(activity.c).goBackInvocations)
        assertFalse(back.isEnabled)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rendererLossClearsOnlyTheBridgesOwnView() {
        val detail = object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }
        val own = WebView(activity)
        val other = WebView(activity)
        // The bridge starts out holding own, which f returns.
        val bridge = v3.c_2(z3.b_2(own))
        val client = DeleteAccountWebViewClient(bridge, 1)

        // Another view's lost renderer still counts as handled: that view is destroyed and the
        // bridge keeps own.
        assertTrue(client.onRenderProcessGone(other, detail))
        assertSame(own, bridge.f())
        assertTrue(shadowOf(other).wasDestroyCalled())

        // When own's renderer is lost, own is destroyed and the bridge no longer holds it.
        assertTrue(client.onRenderProcessGone(own, detail))
        assertNull(bridge.f())
        assertTrue(shadowOf(own).wasDestroyCalled())
    }
}
