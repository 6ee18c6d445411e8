// Stand-in for an ad SDK's internal ad base class (shrunk name), with only the members this project calls.
package com.vungle.ads

import android.content.Context
import t5.j_2

abstract class y_2(val context: Context) {
    abstract fun isValidAdTypeForPlacement(placement: j_2): Boolean
}
