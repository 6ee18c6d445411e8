/*
 * Reads configuration values: a nested Bundle that must exist, JSON rendered from JsonCopies
 * results, and numeric system properties. The Int reader delegates to the Long reader, so both
 * share its parsing, defaulting and range errors.
 */
package app.util

import android.os.Bundle

import common.JsonCopies

import org.json.JSONArray
import org.json.JSONObject

import platform.SystemSettings

object ConfigUtils {
    @JvmStatic
    fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
        // getBundle yields null both for a missing key and for a value that is not a Bundle, and
        // either case throws here.
        return bundle.getBundle(key) ?: throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
    }

    @JvmStatic
    fun jsonArrayToString(array: JSONArray): String {
        return JsonCopies.copyArray(array, 1).toString()
    }

    @JvmStatic
    fun jsonObjectToString(jsonObject: JSONObject): String {
        return JsonCopies.copyObject(jsonObject, 1).toString()
    }

    @JvmStatic
    fun getLongSystemProperty(defaultValue: Long, minValue: Long, maxValue: Long, name: String): Long {
        // Ensures SystemSettings is initialized
        SystemSettings.value
        val propertyString = try {
            System.getProperty(name)
        } catch (se: SecurityException) {
            // Access denied: treat the property as unset
            null
        }
        // An unset or access-denied property returns defaultValue, which is not checked against
        // minValue..maxValue.
        if (propertyString == null) {
            return defaultValue
        }
        val value = propertyString.toLongOrNull()
            ?: throw IllegalStateException("System property '$name' has unrecognized value '$propertyString'")
        if (value !in minValue..maxValue) {
            throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$value'")
        }
        return value
    }

    /**
     * The lower bound passed on is always 1, and minValue only picks the upper bound: minValue 8
     * allows up to Int.MAX_VALUE, while minValue 0 caps the value at 2097150.
     */
    @JvmStatic
    fun getIntSystemProperty(defaultValue: Int, minValue: Int, name: String): Int {
        // minValue is a bit mask: bit 8 selects Int.MAX_VALUE instead of 2097150 as the maximum
        return getLongSystemProperty(
            defaultValue.toLong(),
            1L, // Minimum allowed value
            if ((minValue and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L, // Maximum allowed value based on flag
            name
        ).toInt() // Cast back to Int
    }
}
