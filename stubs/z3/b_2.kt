// Stand-in for an ad-measurement SDK's WebView holder (shrunk name), with only the members this project calls.
package z3

import android.webkit.WebView

class b_2(@JvmField val a: WebView?)
