/*
 * Reports whether the given activity currently holds the write-external-storage permission; a null
 * activity makes the check throw.
 */
package com.main.Utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object Helper {

    @JvmStatic
    fun hasStorageAccess(act: Activity?): Boolean {
        return ContextCompat.checkSelfPermission(
            act!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
