/*
 * Copies an image into the device's shared image collection through MediaStore and reports a
 * Boolean to an optional callback. The source is either a bundled app asset, when the path has the
 * android_asset prefix, or a plain file on disk. Work starts as soon as the object is constructed:
 * init runs doInBackground on an IO coroutine, then passes its result to onPostExecute on the main
 * thread. cancel only sets a flag that suppresses the callback; the copy still runs to completion.
 */
package com.main.Utils

import android.content.ContentValues
import android.provider.MediaStore
import android.util.Log
import callbacks.ResultCallback
import com.main.minimal_wallpaper.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class saveToGalleryTask(private val filePath: String, private val callback: (ResultCallback<Boolean>)?
) {
    /**
     * Read only in onPostExecute, so it has an effect only if cancel is called before the result
     * arrives.
     */
    private var canceled = false

    init {
        CoroutineScope(Dispatchers.IO).launch {
            val result = doInBackground()
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }

    private suspend fun doInBackground(): Boolean {
        Log.e("tag1", "Saving image: $filePath")
        var success = false

        val inputStream = if (filePath.startsWith("file:///android_asset/")) {
            try {
                App.instance.assets.open(
                    filePath.removePrefix("file:///android_asset/")
                )
            } catch (e: IOException) {
                Log.e("tag1", "Failed to open asset: ${e.message}")
                return false
            }
        } else {
            val file = File(filePath)
            if (!file.exists()) {
                Log.e("tag1", "File does not exist: $filePath")
                return false
            }
            file.inputStream()
        }

        try {
            val values = ContentValues().apply {
                // The display name is the last segment of filePath, and the MIME type is fixed to
                // WebP whatever the source format.
                put(MediaStore.Images.Media.DISPLAY_NAME, File(filePath).name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/webp")
            }

            val uri = App.instance.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

            uri?.let {
                App.instance.contentResolver.openOutputStream(it)?.use { outputStream ->
                    inputStream.use { input ->
                        val buffer = ByteArray(1024)
                        var length: Int
                        // read returns -1 at end of stream, which ends the loop; each chunk of up
                        // to 1024 bytes is written as soon as it is read.
                        while (input.read(buffer).also { length = it } > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                    }
                    // Reached only when openOutputStream returned a stream and the whole copy
                    // finished without an IOException.
                    success = true
                }
                Log.e("tag1", "Image saved successfully")
            } ?: run {
                Log.e("tag1", "Failed to create URI for saving image")
            }
        } catch (e: IOException) {
            Log.e("tag1", "Error saving image: ${e.message}")
            e.printStackTrace()
        } finally {
            // Closes the source on every path, including failures; closing a stream that use
            // already closed has no further effect.
            inputStream.close()
        }

        return success
    }

    private fun onPostExecute(result: Boolean) {
        if (!canceled) {
            callback?.onResult(result)
        }
    }

    fun cancel() {
        canceled = true
    }
}
