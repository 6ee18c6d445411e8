/*
 * Shows the downloaded copy of the fragment's image. It builds the path with
 * Constants.getDownloadPath and, if that file exists, has Glide decode it as a bitmap into the
 * fragment's imageView; otherwise it only logs the path. fragment.image must be set, because the
 * !! throws on null.
 */
package app.fragments

import android.net.Uri
import android.util.Log
import com.bumptech.glide.Glide
import com.main.Utils.Constants
import com.main.minimal_wallpaper.App
import java.io.File

class StorageImageLoader internal constructor(private val fragment: WallpaperItemFragment) {
    fun load() {
        val file = File(Constants.getDownloadPath(fragment.image!!))
        if (file.exists()) {
            Log.e("tag1", "image exist " + file.path)
            val requestManager = Glide.with(App.instance)
            val uri = Uri.fromFile(file)
            val requestBuilder = requestManager.asBitmap().load(uri)
            requestBuilder.into(fragment.imageView)
        } else
            Log.e("tag1", "image not found " + file.path)
    }
}
