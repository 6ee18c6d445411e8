/*
 * Handles a finished download for SlideShowActivity by clearing its downloader reference. If an
 * image is current, it then broadcasts ACTION_WALLPAPER_DOWNLOADED with that image's id and starts
 * sharing.
 */
package com.main.minimal_wallpaper

import callback.ResultCallback
import download.DownloadResult

import com.main.Utils.Image

class DownloadResultCallback(private val activity: SlideShowActivity) :
    ResultCallback<DownloadResult> {
    override fun onResult(result: DownloadResult) {
        // Cleared first, whether or not an image is current.
        activity.downloader = null
        val image: Image? = activity.currentImage
        if (image != null) {
            App.instance.sendDataBroadcast(
                image.id, "ACTION_WALLPAPER_DOWNLOADED"
            )
            activity.shareWallpaper()

        }
    }

    override fun onStarted() {
    }
}
