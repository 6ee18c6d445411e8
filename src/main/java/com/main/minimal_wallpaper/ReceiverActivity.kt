/*
 * Base activity that holds an optional ActivityEventReceiver and unregisters it in onDestroy. It
 * applies the same edge-to-edge setup as EdgeToEdgeActivity whenever content is set. Subclasses
 * override onActionReceived to act on forwarded broadcasts; the default only logs. A subclass that
 * creates the receiver must register it itself, because this class only unregisters it.
 */
package com.main.minimal_wallpaper

import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

open class ReceiverActivity:AppCompatActivity()
{
    /**
     * Left null unless a subclass stores a receiver; a null value makes onDestroy skip
     * unregistering.
     */
    var activityReceiver: ActivityEventReceiver? = null

    /**
     * data is -1 when the broadcast had no "data" extra, and action may be null.
     */
    open fun onActionReceived(data:Int, action:String?){
        Log.e("tag1","baseActivity onReceive $action")

    }

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyEdgeToEdge()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        applyEdgeToEdge()

    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        applyEdgeToEdge()
    }

    /**
     * Same steps as EdgeToEdgeActivity.applyEdgeToEdge: the first insets listener is replaced by
     * the margin listener at the end.
     */
    fun applyEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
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
            val marginParams = v.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.topMargin = statusBarHeight
            marginParams.bottomMargin = navigationBarHeight
            v.layoutParams = marginParams
            insets
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (activityReceiver != null) {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // so activityReceiver should be set only after registration.
            unregisterReceiver(activityReceiver)
        }
        // Reset so the destroyed activity no longer holds the receiver.
        activityReceiver = null
    }
    companion object {
    }
}
