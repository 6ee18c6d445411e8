/*
 * Opens SlideShowActivity with a copy of the adapter's current list, its categoryId and the tapped
 * image's index.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.main.Utils.Image
import com.main.minimal_wallpaper.SlideShowActivity

class WallpaperClickListener(val adapter: ImageAdapter, val image: Image) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = adapter.activity
        val intent = Intent(activity, SlideShowActivity::class.java)
        intent.putParcelableArrayListExtra(
            "wallpapers",
            ArrayList(adapter.images!!)
        )
        intent.putExtra("cat_id", adapter.categoryId)
        // indexOf gives the index of the first equal entry, or -1 if the image is no longer in the
        // list.
        intent.putExtra("wlp_pos", adapter.images!!.indexOf(image))
        activity.startActivity(intent)
    }
}
