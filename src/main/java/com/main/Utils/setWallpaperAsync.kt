/*
 * Sets the device wallpaper from an asset or file path on an IO coroutine started at construction,
 * then delivers the Boolean result to the optional callback on the main thread. type selects the
 * target: 0 is the home screen, 1 the lock screen and 2 both; any other value leaves the result
 * false. Each target gets a fresh stream from getInputStream because setWallpaperBmp closes the
 * stream it is given.
 */
package com.main.Utils

import android.app.Activity
import android.app.WallpaperManager
import callbacks.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.io.InputStream

class setWallpaperAsync(
    private val path: String,
    private val type: Int,
    private val activity: Activity,
    private val callback: (ResultCallback<Boolean>)?
) {

    init {
        CoroutineScope(Dispatchers.IO).launch {
            val result = doInBackground()
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }

    private suspend fun doInBackground(): Boolean {
        var result = false

        // Any exception thrown while setting the wallpaper is caught here, so the callback still
        // receives false instead of the coroutine failing.
        try {
            // 0: home screen, 1: lock screen, 2: both
            when (type) {
                0 -> {
                    result = setWallpaperBmp(getInputStream(), false)
                }
                1 -> {
                    result = setWallpaperBmp(getInputStream(), true)
                }
                2 -> {
                    // && short-circuits, so the lock screen is tried only if the home screen
                    // succeeded.
                    result = setWallpaperBmp(getInputStream(), false) &&
                            setWallpaperBmp(getInputStream(), true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Returns null for a missing file or a failed asset open; setWallpaperBmp turns null into
     * false instead of throwing.
     */
    private fun getInputStream(): InputStream? {
        return try {
            if (path.startsWith("file:///android_asset/")) {
                val assetPath = path.removePrefix("file:///android_asset/")
                activity.assets.open(assetPath)
            } else {
                val file = File(path)
                if (file.exists()) file.inputStream() else null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * No cancellation check, so the callback is invoked whenever the coroutine finishes.
     */
    private fun onPostExecute(result: Boolean) {
        callback?.onResult(result)
    }

    private fun setWallpaperBmp(input: InputStream?, isLockScreen: Boolean): Boolean {
        if (input == null) return false
        val wallpaperManager = WallpaperManager.getInstance(activity)

        return try {
            input.use { stream ->
                if (isLockScreen) {
                    // The null crop hint applies the whole image, true allows backup, and the flag
                    // limits the change to the lock or the home screen.
                    wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_LOCK)
                } else {
                    wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_SYSTEM)
                }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
