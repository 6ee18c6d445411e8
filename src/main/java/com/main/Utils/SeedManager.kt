package com.main.Utils

import android.content.Context
import kotlin.random.Random

/**
 * Keeps the seed of a shuffled list under a key, so the order stays the same until a refresh.
 */
object SeedManager {

    /** The seed stored under key; the first call draws one and stores it. */
    fun getSeed(context: Context, key: String): Int {
        return prefloader.LoadPrefString(key, context).toIntOrNull() ?: forceRefreshSeed(context, key)
    }

    fun forceRefreshSeed(context: Context, key: String): Int {
        val seed = Random.nextInt()
        prefloader.SavePref(key, seed.toString(), context)
        return seed
    }
}
