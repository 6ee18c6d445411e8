// Stand-in for a DivKit-like parsing-error factory (shrunk name), with only the members this project calls.
package S6

import org.json.JSONObject

object f_2 {
    @JvmStatic
    fun g(key: String, json: JSONObject): RuntimeException = RuntimeException("$key missing in $json")

    @JvmStatic
    fun l(json: JSONObject, key: String, value: Any): RuntimeException =
        RuntimeException("$key has a value of the wrong type: $value")

    @JvmStatic
    fun f(json: JSONObject, key: String, value: Any, cause: Throwable): RuntimeException =
        RuntimeException("$key has an invalid value: $value", cause)
}
