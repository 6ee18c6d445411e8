/*
 * Gives each wallpaper its own WallpaperItemFragment, carrying the Image as the "wallpaper"
 * parcelable argument. wallpapers is lateinit, so it must be assigned before the pager calls
 * getItemCount.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.WallpaperItemFragment
import com.main.Utils.Image

class WallpaperPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    lateinit var wallpapers: List<Image>

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    override fun createFragment(position: Int): Fragment {
        // Indices outside 0 until wallpapers.size throw an IllegalStateException that names the
        // position.
        if (position >= 0 && position < wallpapers.size) {
            val wallpaper = wallpapers.get(position)
            val fragment: WallpaperItemFragment = WallpaperItemFragment()
            val args = Bundle()
            args.putParcelable("wallpaper", wallpaper)
            fragment.arguments = args
            return fragment
        } else {
            throw IllegalStateException("Invalid position: $position")
        }
    }
}
