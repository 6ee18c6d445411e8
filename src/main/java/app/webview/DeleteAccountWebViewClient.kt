/*
 * A WebViewClient whose behaviour is picked by kind. Kind 0 watches page loads for the submitted
 * form page of the delete-account activity, and kind 1 handles a lost renderer for a bridge host.
 * Any other kind falls back to the default WebViewClient behaviour. The host is cast to the type
 * each kind expects, so host and kind must match.
 */
package app.webview

import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.m_2

import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity

class DeleteAccountWebViewClient<T>(val host: T, val kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                // url.toString() turns a null url into the text "null", so a null url never
                // matches.
                if (url.toString().contains("submitted.formspark.io")) {
                    (host as PhDeleteAccountActivity).apply {
                        setResult(1347566)
                        e.postDelayed(m_2(this, 2), 800)
                    }
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        when (kind) {
            1 -> {
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view)
                val bridge = host as v3.c_2
                if (bridge.f() == view) {
                    Log.w(
                            "NativeBridge",
                            "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    bridge.b = z3.b_2(null)
                }

                view.destroy()
                return true;
            }
            else ->
                return super.onRenderProcessGone(view, detail);

        }

    }
}
