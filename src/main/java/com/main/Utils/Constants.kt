/*
 * Holds paging and data constants and builds image locations. Remote URLs are composed from the
 * base URL plus the image's path, id, name and extension. The local file lives in the app folder
 * under the private folder and is named by id.
 */
package com.main.Utils

import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.R

import java.io.File

object Constants {
    const val dataVersion: Int = 6

    const val wlps_per_page: Int = 50

    const val KEY_WALLPAPERS = "wallpapers"

    val baseUrl: String
        get() {
            return PhUtils.getBaseUrl()
        }


    fun getImageUrl(wlp: Image): String {
        return "$baseUrl/${wlp.image_path}/${wlp.id}_${wlp.name}.${wlp.extension}"
    }

    fun getThumbnailUrl(wlp: Image): String {
        return "$baseUrl/${wlp.image_path}/thumbnails/${wlp.id}_${wlp.name}_th.${wlp.extension}"
    }

    /**
     * The saved file always ends in .jpg whatever the image's extension, and isImageDownloaded
     * checks that same name.
     */
    fun getDownloadPath(wlp: Image): String {
        return FileUtils.privateFolderPath + "/" + App.instance.getString(
            R.string.app_folder_name
        ) + "/${wlp.id}.jpg"
    }

    fun isImageDownloaded(wlp: Image): Boolean {
        return File(getDownloadPath(wlp)).exists()
    }
}
