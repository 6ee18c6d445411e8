// Stand-in for an ad-measurement SDK's native bridge (shrunk name), with only the members this project calls.
package v3

import android.webkit.WebView
import z3.b_2

open class c_2(@JvmField var b: b_2) {
    fun f(): WebView? = b.a
}
