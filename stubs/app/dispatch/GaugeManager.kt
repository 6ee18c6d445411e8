// Stand-in for a performance SDK's gauge manager (its collector slot), with only the members this project calls.
package app.dispatch

import android.content.SharedPreferences

class GaugeManager {
    var cpuGaugeCollector: SharedPreferences? = null
}
