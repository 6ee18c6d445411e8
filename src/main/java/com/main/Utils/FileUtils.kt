package com.main.Utils

import com.main.minimal_wallpaper.App

object FileUtils {
    /**
     * Lazily holds the absolute path of the app’s private internal storage.
     *
     * This property computes the path of `App.instance.filesDir` once
     * and reuses it for all subsequent accesses.
     *
     * Use this path for storing files that should be private to the app's sandbox.
     */
    @JvmStatic
    val privateFolderPath: String by lazy {
        // Computed on first access, so App.instance must be set by then. The value is
        // never refreshed afterwards.
        computePrivateFolderPath()
    }

    private fun computePrivateFolderPath(): String {
        return App.instance.filesDir.path
    }
}
