/*
 * Downloads an image through Glide as a file, copies it to a path from Constants, and reports the
 * outcome through a Callback. download() stores the callback and image and starts the Glide
 * request. Then either onLoadFailed or onResourceReady runs; the latter copies the file on an IO
 * coroutine and switches to the main thread before calling back. cancel() clears the callback and
 * sets canceled, which the Glide listener checks before each callback, so results that arrive
 * after a cancel are dropped. downloading and canceled are public flags that callers can poll.
 */
package com.main.Utils

import android.util.Log
import callbacks.Callback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.main.minimal_wallpaper.App
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WlpDownloader {
    var downloading = true
    private var callback: Callback<Unit>? = null
    private var wallpaper: Image? = null
    /**
     * Set by cancel() and reset by the next download(). It is checked before any Glide result
     * reaches the callback.
     */
    var canceled = false

    fun cancel() {
        callback = null
        canceled = true
    }

    fun download(_wallpaper: Image, _callback: Callback<Unit>) {
        downloading = true
        canceled = false
        callback = _callback
        wallpaper = _wallpaper

        val wallpaperUrl = Constants.getImageUrl(_wallpaper)
        // With no URL, the download fails at once.
        if (wallpaperUrl == null) {
            downloading = false
            _callback.onFailure()
            return
        }
        // wallpaper was assigned a few lines above, so the non-null assertion holds here.
        val downloadPath: String = Constants.getDownloadPath(wallpaper!!)

        Log.e("tag1", "downloading : $wallpaperUrl")
        Log.e("tag1", "download path : $downloadPath")
        Log.e("tag1", "Downloading: $wallpaperUrl -> $downloadPath")

        Glide.with(App.instance)
            .asFile()
            .load(wallpaperUrl)
            .addListener(object : RequestListener<File> {
                override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    Log.e("tag1", "Resource ready")
                    // The copy runs on Dispatchers.IO so that disk writes do not block the thread
                    // that runs this listener.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val destinationFile = File(downloadPath)
                            destinationFile.parentFile?.mkdirs() // Ensure the directory exists
                            FileInputStream(resource).use { input ->
                                FileOutputStream(destinationFile).use { output ->
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int
                                    // Copies in 1024-byte chunks; the loop ends once read returns
                                    // 0 or less, which includes -1 at end of stream.
                                    while (input.read(buffer).also { bytesRead = it } > 0) {
                                        output.write(buffer, 0, bytesRead)
                                    }
                                }
                            }
                            Log.e("tag1", "Download successful: " + destinationFile.absolutePath)
                            // Checks canceled and callback again on the main thread, because
                            // cancel() may have run while the copy was in progress.
                            withContext(Dispatchers.Main){
                                if(!canceled && callback != null){
                                    callback!!.onSuccess(Unit)
                                }
                            }
                        } catch (e: IOException) {
                            Log.e("tag1", "Error saving file: " + e.message)
                            withContext(Dispatchers.Main){
                                if(!canceled && callback != null){
                                    callback!!.onFailure()
                                }
                            }
                        } finally {
                            // Runs after success or an IOException, so the download ends and the
                            // callback and image are released either way. A later download() sets
                            // them again.
                            downloading = false
                            callback = null
                            wallpaper = null
                        }
                    }

                    // Returning false lets Glide go on to notify its target as usual.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                    // Unlike the success path, this path clears no fields; callback and wallpaper
                    // stay set until the next download() or cancel().
                    downloading = false
                    Log.e("tag1", "Download failed: $wallpaperUrl - ${e?.message}")

                    if(!canceled && callback != null){
                        callback!!.onFailure()
                    }

                    return false
                }
            }).submit()
    }
}
