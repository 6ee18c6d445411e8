// Stand-in for a crash-report JSON parser (shrunk name), with only the members this project calls.
package v2

import android.util.JsonReader

interface a_2 {
    interface a_3 {
        fun a(jsonReader: JsonReader): Any
    }
}
