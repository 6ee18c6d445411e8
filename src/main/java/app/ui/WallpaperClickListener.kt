package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.main.Utils.Image
import com.main.minimal_wallpaper.SlideShowActivity

class WallpaperClickListener(val adapter: ImageAdapter, val image: Image) : View.OnClickListener {

    override fun onClick(it: View) {
        val adapter = adapter
        val k: Activity = adapter.activity
        val intent = Intent(k, SlideShowActivity::class.java)
        intent.putParcelableArrayListExtra(
            "wallpapers",
            ArrayList(adapter.images!!)
        )
        intent.putExtra("cat_id", adapter.categoryId)
        val j: List<Image> = adapter.images!!
        // indexOf gives -1 if the clicked image is no longer in the list.
        intent.putExtra("wlp_pos", j.indexOf(image))
        k.startActivity(intent)
    }
}
