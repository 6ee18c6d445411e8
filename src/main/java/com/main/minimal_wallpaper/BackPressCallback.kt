/*
 * Enabled from construction, so every back press finishes the given MainActivity.
 */
package com.main.minimal_wallpaper

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
