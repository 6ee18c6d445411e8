/*
 * Holds one SharedPreferences file for the app behind a lazily created, lock-guarded singleton
 * with a double null check, and reads and writes string values through it. init() may create it
 * early; otherwise the first load or save creates it from the context it is given. destroy() drops
 * it, so the next access creates it again. LoadPref parses stored strings as integers.
 */
package com.main.Utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object prefloader {

    @Volatile
    private var sharedPreferences: SharedPreferences? = null
    private val lock = Any()
    const val DataFileName = "magic_wallpaper"

    @JvmStatic
    fun init(ctx : Context) {
        if (sharedPreferences == null) {
            synchronized(lock) {
                if (sharedPreferences == null)
                    sharedPreferences =
                        ctx.getSharedPreferences(DataFileName, Context.MODE_PRIVATE)
            }
        }
    }

    private fun prefs(context: Context): SharedPreferences {
        val localInstance = sharedPreferences
        if (localInstance != null)
            return localInstance
        synchronized(lock) {
            return sharedPreferences
                ?: context.getSharedPreferences(DataFileName, Context.MODE_PRIVATE)
                    .also { sharedPreferences = it }
        }
    }

    @JvmStatic
    fun LoadPref(pref: String, ctx: Context): Int {
        return try {
           // A missing key yields "0", and a stored string that is not numeric, such as "abc",
           // also yields 0 through toIntOrNull.
           val value = prefs(ctx).getString(pref,"0")?.toIntOrNull() ?: 0

            Log.e("prefloader", "load : $pref : $value")

            return value
        } catch (e: Exception) {
            Log.e("prefloader", "Error loading preference: ${e.message}")
            0 // Or another default value
        }
    }

    @JvmStatic
    fun LoadPrefString(pref: String, ctx: Context): String {
        return try {
            prefs(ctx).getString(pref, "") ?: ""
        } catch (e: Exception) {
            Log.e("prefloader", "Error loading preference: ${e.message}")
            "" // Or another default value
        }
    }

    @JvmStatic
    fun SavePref(pref: String, dataToSave: String, ctx: Context) {
        Log.e("prefloader", "save : $pref : $dataToSave")
        prefs(ctx).edit().putString(pref, dataToSave).apply()
    }

    @JvmStatic
    fun destroy() {
        sharedPreferences = null
    }

}
