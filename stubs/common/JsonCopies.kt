// Stand-in for a shrunk JSON helper: copies an array or object by reparsing its text (the depth is handed on unused).
package common

import org.json.JSONArray
import org.json.JSONObject

object JsonCopies {
    @JvmStatic
    fun copyArray(array: JSONArray, depth: Int): JSONArray = JSONArray(array.toString())

    @JvmStatic
    fun copyObject(jsonObject: JSONObject, depth: Int): JSONObject = JSONObject(jsonObject.toString())
}
