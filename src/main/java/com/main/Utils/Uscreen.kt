/*
 * Caches the default display's pixel size in a singleton. Reading width or height before Init has
 * run calls Init with the application instance, so later reads return the stored values.
 */
package com.main.Utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.main.minimal_wallpaper.App

object Uscreen {
    private var screenWidth = 0
    private var screenHeight = 0
    private var initialized = false

    @JvmStatic
    fun Init(ctx: Context) {
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        screenHeight = size.y
        initialized = true
    }

    val width: Int
        get() {
            // Only the first read triggers Init; after that, the flag skips it.
            if (!initialized) {
                Init(App.instance)
            }
            return screenWidth
        }

    val height: Int
        get() {
            if (!initialized) {
                Init(App.instance)
            }
            return screenHeight
        }

}
