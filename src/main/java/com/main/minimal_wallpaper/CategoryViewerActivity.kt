/*
 * Shows one category's wallpapers in a three-column grid that grows page by page. loadData fetches
 * the current page in a coroutine, appends it to wallpapers and calls refreshGrid, which builds
 * the adapter when the first data arrives and afterwards only swaps the list and notifies. The
 * flags isLoading and hasReachedEnd gate every load, and page advances after each fetch that
 * returns. An empty or failed first page shows a toast and finishes the activity; on later pages
 * either case stops paging.
 */
package com.main.minimal_wallpaper

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ImageAdapter
import com.main.Utils.ApiHelper
import com.main.Utils.Category
import com.main.Utils.Constants
import com.main.Utils.Image
import com.main.Utils.PhUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CategoryViewerActivity : ReceiverActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        // Single helper to rebind the adapter once data is in place
        fun refreshGrid(activity: CategoryViewerActivity) {
            // A null adapter marks the first arrival of data, so the title, grid, adapter and
            // scroll listener are set up only once.
            if (activity.recyclerView.adapter == null) {
                val title = activity.category?.title ?: "Category"
                activity.titleView.text = title
                activity.recyclerView.layoutManager = GridLayoutManager(activity, 3)

                // Falls back to DEFAULT_INDEX (0) when no category is set.
                val categoryId = activity.category?.id ?: DEFAULT_INDEX
                activity.recyclerView.adapter = ImageAdapter(
                    activity.wallpapers,
                    activity,
                    categoryId
                )

                activity.recyclerView.addOnScrollListener(InfiniteScrollListener(activity))
            } else {
                // The cast holds because only an ImageAdapter is ever set above.
                val adapter = activity.recyclerView.adapter as ImageAdapter
                // wallpapers += creates a new list on each append, so the adapter must be handed
                // the new reference before it is notified.
                adapter.images = activity.wallpapers
                activity.recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    private var category: Category? = null
    /**
     * Grows by one page per non-empty load and is never cleared in this class.
     */
    var wallpapers = listOf<Image>()
    /**
     * Page number of the next fetch, starting at 1; it rises after every fetch that returns, empty
     * or not, and stays put on an error.
     */
    var page = 1
    /**
     * True from the start of loadData until its coroutine ends, so overlapping scroll and refresh
     * calls are dropped.
     */
    var isLoading = false
    var hasReachedEnd = false

    lateinit var titleView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var loadingIndicator: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null; loadData then shows a toast and finishes instead of fetching.
        category = intent.getParcelableExtra("category")

        setContentView(R.layout.category_viewer)
        titleView = findViewById(R.id.category_title)
        recyclerView = findViewById(R.id.recyclerView)
        loadingIndicator = findViewById(R.id.loadingIndicator)

        // Back button
        findViewById<View>(R.id.back_button).setOnClickListener {
            // The interstitial is shown only without an active purchase, and the activity finishes
            // either way, as in onBackPressed.
            if(PhUtils.hasActivePurchase() == false){
                PhUtils.showInterstitial(this)
            }
            finish()
        }

        findViewById<ImageView>(R.id.btn_get_premium).setOnClickListener {
            if(PhUtils.hasActivePurchase() == false){
                PhUtils.showPremiumOffering(this, "category_viewer_activity_toolbar")
            }
        }

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            // Only the end flag is cleared; page and wallpapers are kept, so a pull fetches the
            // page after the last one loaded and appends it.
            hasReachedEnd = false
            loadData()
        }

        loadData()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume rather than once, so the button follows the current purchase
        // state.
        if (PhUtils.hasActivePurchase()) {
            findViewById<ImageView>(R.id.btn_get_premium).visibility = View.GONE
        } else{
            findViewById<ImageView>(R.id.btn_get_premium).visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        if(PhUtils.hasActivePurchase() == false){
            PhUtils.showInterstitial(this)
        }
        finish()
    }

    fun loadData() {
        if (isLoading || hasReachedEnd) return
        loadingIndicator.visibility = View.VISIBLE
        isLoading = true

        // A local copy lets the null check smart-cast for use inside the coroutine.
        val safeCategory = category
        if (safeCategory == null) {
            Toast.makeText(this, getString(R.string.no_category_selected), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val api = ApiHelper()

                val paged = api.fetchWallpapersByCategory(safeCategory.id, page, Constants.wlps_per_page, 0)

                // For example, an empty page 1 shows a toast and finishes, while an empty page 3
                // only sets hasReachedEnd and keeps the grid.
                if (paged.isEmpty()) {
                    // Only show "no data" toast if this is the FIRST page (total failure to load)
                    if (page == 1) {
                        Toast.makeText(this@CategoryViewerActivity, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    hasReachedEnd = true
                } else {
                    wallpapers += paged
                    refreshGrid(this@CategoryViewerActivity)
                }

                swipeRefreshLayout.isRefreshing = false
                loadingIndicator.visibility = View.GONE
                page++
                isLoading = false
            } catch (e: Exception) {
                // A cancelled request is no connection error: the cancellation goes on up.
                if (e is CancellationException) throw e
                Log.e("CategoryViewer", "Error loading data: ${e.message}")
                Toast.makeText(this@CategoryViewerActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                swipeRefreshLayout.isRefreshing = false
                loadingIndicator.visibility = View.GONE
                isLoading = false

                // page is not incremented on error, so page == 1 here means the very first load
                // failed.
                if (page == 1) {
                    // This was the initial load and it failed, finish the activity
                    finish()
                } else {
                    // This was a "Load More" request and it failed, stop further paging
                    hasReachedEnd = true
                }

            }
        }
    }
}
