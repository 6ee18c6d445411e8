package app.webview

import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity

import d.t_2

class DeleteAccountBackCallback(
    val activity: PhDeleteAccountActivity
): t_2(true) {
    /**
     * Back walks the web history first. Once it is empty, a is cleared before the dispatcher's
     * onBackPressed runs.
     */
    override fun a() {
        if (activity.c.canGoBack()) {
            activity.c.goBack()
        } else {
            a = false
            c?.invoke()
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
