/*
 * Loads the fragment's image with Glide into its imageView, from the URL given by
 * Constants.getImageUrl. It does nothing when the fragment has no image or no URL exists for it.
 */
package app.fragments

import com.bumptech.glide.Glide
import com.main.Utils.Constants
import com.main.minimal_wallpaper.App

class FullImageLoader internal constructor(private val fragment: WallpaperItemFragment) {
    fun load() {
        val image = fragment.image ?: return
        val url = Constants.getImageUrl(image)
        if (url != null) {
            val requestManager = Glide.with(App.instance)
            requestManager.load(url).into(fragment.imageView)
        }
    }
}
