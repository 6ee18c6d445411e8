/*
 * Asks the fragment for another page once the grid's last visible position comes within three
 * items of the end; e.g. 50 items and position 47 gives 50 <= 50, so it loads.
 */
package app.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val fragment: WallpapersFragment2) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (totalItemCount <= (lastVisibleItem + 3)) {
            // This fires on every scroll event; loadWallpapers returns early when a request is
            // running or all pages are in.
            fragment.loadWallpapers()
        }
    }
}
