/*
 * Works as a kind-switched adapter: one class implements several callback interfaces, and the
 * constructor's kind selects the branch taken in apply, b, c and e, while accept casts and
 * delegates whatever the kind. The companion adds inline StringBuilder helpers. A value of the
 * wrong runtime type for the chosen kind fails at the cast.
 */
package app.integration

import E6.k_2
import E6.r_2
import android.app.Activity
import com.applovin.impl.sdk.o_2
import com.applovin.impl.v4_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.mobile.ads.impl.c40
import com.yandex.mobile.ads.impl.sr
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.cn
import l2.u_2

class MultiKindValidator(val kind: Int) : l2.d_2, p.a_2, sr, r_2, k_2, FunctionWithThrowable {

    override fun accept(value: Any?) {
        return (value as c40.a_2).b()
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            3 -> return com.applovin.impl.sdk.ad.b_2.I(value as v4_2)
            else -> return cn.b(value as Activity)
        }
    }

    override fun b(container: u_2): Any? {
        when (kind) {
            0 -> return TransportRegistrar.a(container)
            else -> return ExecutorsRegistrar.c.get()
        }
    }

    /**
     * An empty list fails under every kind. Kind 6 passes a single element and other kinds need
     * two, so a one-element list passes only when kind is 6.
     */
    override fun c(list: List<*>): Boolean {
        when (kind) {
            6 -> return list.size >= 1
            else -> return list.size >= 2
        }
    }

    /**
     * Kinds 8 and 9 accept a Double in the closed range 0.0 to 1.0, so 1.0 passes and 1.01 fails.
     * Kind 5 and all other kinds accept any non-negative Long.
     */
    override fun e(value: Any?): Boolean {
        when (kind) {
            5 -> return (value as Long) >= 0
            8 -> {
                val doubleValue = (value as Double)
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }

            9 -> {
                val doubleValue = (value as Double)
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }

            else -> return (value as Long) >= 0
        }
    }

    companion object {
        @JvmStatic
        inline fun appendWithIndex(index: Int, text: String, builder: StringBuilder): String {
            // This mutates builder as well as returning its text, so a builder holding "a" given
            // (3, "x") yields "a3x".
            builder.append(index)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        inline fun startBuilder(text: String): StringBuilder {
            val sb = StringBuilder()
            sb.append(text)
            return sb
        }

        @JvmStatic
        inline fun putConcatenated(first: String, second: String, target: o_2, key: String) {
            // Stores first + second under key.
            val sb = StringBuilder(first)
            sb.append(second)
            target.a(key, sb.toString())
        }

        @JvmStatic
        inline fun appendFormatted(
            builder: StringBuilder,
            prefix: String,
            number: Long,
            suffix: String
        ) {
            // Appends without returning, so ("id=", 5L, ";") adds "id=5;" to builder.
            builder.append(prefix)
            builder.append(number)
            builder.append(suffix)
        }
    }
}
