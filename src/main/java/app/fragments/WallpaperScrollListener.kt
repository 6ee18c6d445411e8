/*
 * Requests the next page when a scroll brings the last visible item within three positions of the
 * end. For example, with 50 items, reaching position 47 calls loadWallpapers, whose loading and
 * endReached flags drop repeated calls.
 */
package app.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WallpaperScrollListener(private val fragment: WallpapersFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val total = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible + 3 >= total)
            fragment.loadWallpapers()
    }
}
