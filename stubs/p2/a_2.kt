// Stand-in for an SDK's internal state writer (shrunk name), with only the members this project calls.
package p2

import android.os.Bundle

interface a_2 {
    fun c(bundle: Bundle)
}
