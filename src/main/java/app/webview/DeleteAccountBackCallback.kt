package app.webview

import androidx.activity.OnBackPressedCallback

import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity

class DeleteAccountBackCallback(
    val activity: PhDeleteAccountActivity
): OnBackPressedCallback(true) {
    /**
     * Back walks the web history first. Once it is empty, the callback is disabled before the
     * dispatcher's onBackPressed runs.
     */
    override fun handleOnBackPressed() {
        if (activity.c.canGoBack()) {
            activity.c.goBack()
        } else {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
