// Stand-in for a DivKit-like JSON reader (shrunk name), with only the members this project calls.
package E6

import org.json.JSONObject

object i {
    @JvmStatic
    fun f(key: String, json: JSONObject): Any? = json.opt(key)
}
