/*
 * Bundles several single-method callbacks into one class, where the constructor's kind picks the
 * branch taken in apply, b and e, while a ignores kind. The companion holds inline string helpers
 * and a JSON field reader. One instance can be passed where any implemented interface is expected,
 * so kind must match the value types that caller supplies, or the branch's cast throws
 * ClassCastException.
 */
package app.integration

import E6.i
import E6.r_2
import W6.f_2
import com.applovin.impl.a3_2
import com.applovin.impl.v4_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.mobile.ads.impl.q_2
import com.yandex.mobile.ads.impl.u70
import com.yandex.mobile.ads.impl.y70
import l1.g_2
import l2.u_2
import org.json.JSONObject

class MultiKindHandler(val kind: Int) : l2.d_2, g_2, p.a_2, y70, r_2 {

    override fun a(): Array<u70> {
        return q_2.b()
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            2 -> return (value as d3.i).toByteArray()
            else -> return a3_2.h(value as v4_2)
        }
    }

    override fun b(container: u_2): Any? {
        // Only kind 0 uses the container. Every other kind ignores it and returns
        // ExecutorsRegistrar.a.get().
        when (kind) {
            0 -> return TransportRegistrar.b(container)
            else -> return ExecutorsRegistrar.a.get()
        }
    }

    /**
     * Ranges per kind: 6 accepts 0 through 99, and 8 accepts 0 through 360 inclusive. Kinds 7 and
     * 9 accept any non-negative Long and 10 any non-negative Double. Every other kind accepts only
     * a strictly positive Long, so 0L passes under kind 7 but fails under kind 1.
     */
    override fun e(value: Any?): Boolean {
        when (kind) {
            6 -> {
                val longValue = (value as Long)
                return longValue >= 0 && longValue < 100
            }

            7 -> return (value as Long) >= 0
            8 -> {
                val longValue = (value as Long)
                return longValue >= 0 && longValue <= 360
            }

            9 -> return (value as Long) >= 0
            10 -> return (value as Double) >= 0.0
            else -> return (value as Long) > 0L
        }
    }

    companion object {
        @JvmStatic
        inline fun getStringField(
            parent: f_2,
            label: String,
            json: JSONObject,
            key: String,
            source: JSONObject
        ): String {
            // Only the "type" entry of source is read. A missing value throws through S6.f_2.g and
            // a non-String value through S6.f_2.l, while any other failure is wrapped by S6.f_2.f
            // with its cause.
            val value = i.f("type", source)

            if (value == null) {
                throw S6.f_2.g("type", source)
            } else {
                try {
                    return (value as String)
                } catch (_: ClassCastException) {
                    throw S6.f_2.l(source, "type", value)
                } catch (e: Exception) {
                    throw S6.f_2.f(source, "type", value, e)
                }
            }
        }

        @JvmStatic
        inline fun concat(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        @JvmStatic
        inline fun prepend(text: StringBuilder, prefix: String): String {
            // Returns prefix followed by text, so prepend("bc", "a") gives "abc".
            val builder = StringBuilder(prefix)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        inline fun appendAll(
            builder: StringBuilder,
            first: String,
            second: String,
            third: String,
            fourth: String
        ) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }
    }
}
