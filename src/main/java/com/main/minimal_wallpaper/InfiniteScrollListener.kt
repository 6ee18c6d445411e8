package com.main.minimal_wallpaper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the activity for more items whenever a scroll leaves the last visible item within three
 * positions of the end.
 */
class InfiniteScrollListener(private val activity: CategoryViewerActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast needs a GridLayoutManager on this RecyclerView; any other layout manager throws
        // here.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Threshold to trigger more data (e.g., load when the user scrolls near the end)
        val threshold = 3  // Adjust this number based on when you want to trigger data loading

        // If the last visible item plus threshold is greater than or equal to the total number of items,
        // then it's time to load more data
        if (lastVisibleItemPosition + threshold >= totalItemCount) {
            // With 30 items, any position from 27 on calls loadData, and it is called again on
            // each scroll event while that holds.
            activity.loadData()  // Trigger data loading
        }
    }
}
