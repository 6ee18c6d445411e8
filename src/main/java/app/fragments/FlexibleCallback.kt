/*
 * Backs several unrelated callback interfaces with one class, with the constructor's kind choosing
 * how e checks values. The parsing method reads one JSON object into an N_2 and requires
 * baseAddress, size and name. The other members are small: construct gives a fresh LinkedTreeMap,
 * c accepts any non-empty list, onFailure logs a Crashlytics settings error, f hands the source to
 * the listener, and onRefresh does nothing. No state is shared between calls; kind is fixed at
 * construction.
 */
package app.fragments

import E6.r_2
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import u2.N_2
import u2.f0_2

class FlexibleCallback(val kind: Int) : SwipeRefreshLayout.OnRefreshListener, G0.k_2.e_2, p.a_2, ObjectConstructor<Any>, r_2, E6.k_2, OnFailureListener, v2.a_2.a_3 {

    override fun construct(): Any {
        return LinkedTreeMap<Any, Any>()
    }

    /**
     * Reads the fields in any order. Unknown keys are skipped so the reader stays aligned. Bit 1
     * of set records baseAddress and bit 2 records size, so both longs must be present even when
     * their value is 0.
     */
    override fun a(jsonReader: JsonReader): Any {
        jsonReader.beginObject();
        var baseAddress: Long = 0;
        var size: Long = 0;
        var name: String? = null;
        var uuid: String? = null;
        var set = 0;

        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()){
                "name" -> {
                    name = jsonReader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "size" -> {
                    size = jsonReader.nextLong()
                    set = set or 2
                }
                "uuid" -> {
                    // Base64.NO_WRAP: the decoded text is expected to contain no line breaks.
                    val uuidBytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP)
                    // The bytes are turned into text with the Charset held in f0_2.a; uuid is
                    // optional and stays null when absent.
                    uuid = String(uuidBytes, f0_2.a);
                }

                "baseAddress" -> {
                    baseAddress = jsonReader.nextLong()
                    set = set or 1
                }
                else -> {
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject();

        // Example: an object holding only name and size leaves set at 2, so this throws "Missing
        // required properties: baseAddress".
        if (set == 3 && name != null){
            return N_2(name, uuid, baseAddress, size)
        }else {
            val stringBuilder = StringBuilder()
            if ((set and 1) == 0) {
                stringBuilder.append(" baseAddress")
            }
            if ((set and 2) == 0) {
                stringBuilder.append(" size")
            }
            if (name == null) {
                stringBuilder.append(" name")
            }
            throw IllegalStateException("Missing required properties:" + stringBuilder)
        }
    }

    /**
     * Kinds 4, 5 and 9 accept a Long of zero or more, and kind 7 accepts a Double from 0.0 to 1.0
     * inclusive. Every other kind needs a strictly positive Long, so kind 0 rejects 0L while kind
     * 4 accepts it. A value of the wrong type fails the cast and throws instead of returning
     * false.
     */
    override fun e(value: Any?): Boolean {
        return when(kind){
            4 -> {
                (value as Long) >= 0
            }
            5 -> {
                (value as Long) >= 0
            }
            7 -> {
                val doubleValue = (value as Double)
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            9 -> {
                (value as Long) >= 0
            }
            else -> {
                (value as Long) > 0
            }
        }
    }

    override fun onRefresh() {
    }

    override fun apply(value: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.u(value as v4_2)
    }

    override fun onFailure(e: java.lang.Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    override fun f(listener: G0.k_2.d_2, source: G0.k_2) {
        listener.d(source)
    }

    /**
     * Every kind, 6 included, returns true exactly when the list has at least one element.
     */
    override fun c(list: MutableList<Any?>): Boolean {
        when(kind){
            6 -> {
                return list.size >= 1
            }
        }
        return list.size >= 1
    }

    companion object {
        @JvmStatic
        fun concat(first: String, second: String): String {
            val sb = StringBuilder(first);
            sb.append(second);
            return sb.toString();
        }

        @JvmStatic
        fun combineHash(seed: Int, multiplier: Int, toHash: String): Int {
        return (toHash.hashCode() + seed) * multiplier;
        }
    }

}
