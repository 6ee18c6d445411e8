/*
 * Base activity that turns on edge-to-edge drawing each time content is set through any of the
 * three setContentView overloads. applyEdgeToEdge lets the window draw behind the system bars and
 * picks the bar icon colour from a string resource. On Android 10 and later it also turns off the
 * contrast scrim. Last, it offsets the content root by the status and navigation bar heights.
 */
package com.main.minimal_wallpaper

import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

open class EdgeToEdgeActivity : AppCompatActivity() {

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyEdgeToEdge()
    }

    /**
     * Unlike the other two overloads this one is not final, so a subclass may override it; calling
     * super keeps edge-to-edge applied.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        applyEdgeToEdge()

    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        applyEdgeToEdge()
    }


    /**
     * Enable edge-to-edge mode for the activity.
     *
     * @see WindowCompat.setDecorFitsSystemWindows
     */
    fun applyEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A view holds only one insets listener, so the margin listener set at the end of this
        // method replaces this one.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { _, insets ->
            insets.consumeSystemWindowInsets()
        }

        // String resource flag: "true" selects dark system bar icons
        val lightSystemBars = getString(R.string.light_system_bars) == "true"
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightSystemBars
            isAppearanceLightNavigationBars = lightSystemBars
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No contrast scrim behind the transparent system bars
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navigationBarHeight =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // The cast assumes the content root's layout params support margins; any other params
            // type throws ClassCastException.
            val marginParams = v.layoutParams as ViewGroup.MarginLayoutParams
            // Example: a 63px status bar and a 126px navigation bar give a top margin of 63 and a
            // bottom margin of 126.
            marginParams.topMargin = statusBarHeight
            marginParams.bottomMargin = navigationBarHeight
            v.layoutParams = marginParams
            // Insets are passed on unconsumed, so child views still receive them.
            insets
        }
    }

    companion object {

    }
}
