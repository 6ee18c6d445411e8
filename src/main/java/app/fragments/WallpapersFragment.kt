/*
 * Shows a paged three-column grid of wallpapers for one category, requested with a seed from
 * SeedManager. lazyLoad starts the first loadWallpapers, and later pages come from
 * WallpaperScrollListener. Each load fetches 50 items for the current page, appends them to
 * wallpapers, advances page and calls showWallpapers. On the first non-empty result,
 * showWallpapers builds the adapter and the scroll listener; after that it only swaps the
 * adapter's list. The instance is retained, so the list, page and flags outlive each view.
 */
package app.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ImageAdapter
import app.ui.MultiListener
import com.main.Utils.ApiHelper
import com.main.Utils.Image
import com.main.Utils.SeedManager
import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.R
import kotlinx.coroutines.launch

class WallpapersFragment : LazyFragment() {
    private var categoryId: Int = 0
    private lateinit var recyclerView: RecyclerView
    lateinit var loadingView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var parentView: View
    /**
     * Starts at 1 and advances only after a successful fetch, so a failed request is retried with
     * the same page.
     */
    var page = 1
    var wallpapers: List<Image> = listOf()
    var loading = false
    var endReached = false
    private var adapter: ImageAdapter? = null

    /**
     * Set once in onCreate and passed unchanged with every page request.
     */
    var seed = 0

    override fun lazyLoad() {
        if (!loaded) {
            loaded = true
            loadWallpapers()
        }
    }

    fun loadWallpapers() {
        // loading is set before the coroutine starts, so scroll events that arrive while a request
        // is pending start no second one.
        if (endReached) return
        if (loading) return
        loading = true
        Log.d("wallpapersFragment", "Fetching wallpapers for category ID: $categoryId")
        lifecycleScope.launch {
            try {
                val apiHelper = ApiHelper()
                val newWallpapers =
                    apiHelper.fetchWallpapersByCategory(categoryId, page, 50, seed = seed)
                // Cleared before the isAdded check, so a detached fragment can still load again
                // later.
                loading = false
                if (isAdded) {
                    // After one empty page, every later call returns at once. showWallpapers still
                    // runs, so the loading view is cleared.
                    if (newWallpapers.isEmpty()) {
                        endReached = true
                    }
                    // += on a read-only List builds a new list, so the adapter sees the new pages
                    // only when showWallpapers hands it this reference.
                    wallpapers += newWallpapers
                    page++
                    showWallpapers(this@WallpapersFragment)
                }
            } catch (e: Exception) {
                loading = false
                Log.e("wallpapersFragment", "Error loading wallpapers: ${e.message}")
                if (isAdded) {
                    swipeRefreshLayout.isRefreshing = false
                    loadingView.visibility = View.GONE
                }
            }
        }
    }

    private companion object {
        fun showWallpapers(fragment: WallpapersFragment) {
            // Nothing is loaded yet, so only the loading view is hidden and no adapter or scroll
            // listener is created.
            if (fragment.wallpapers.isEmpty()) {
                Log.e(
                    "wallpapersFragment",
                    "No wallpapers found for category ID: ${fragment.categoryId}"
                )
                fragment.loadingView.visibility = View.GONE
                return
            }
            // Later pages reuse the existing adapter: its list is swapped and the whole grid is
            // redrawn.
            if (fragment.adapter != null) {
                fragment.adapter?.images = fragment.wallpapers
                fragment.adapter?.notifyDataSetChanged()
                fragment.swipeRefreshLayout.isRefreshing = false
                return
            }
            Log.d(
                "wallpapersFragment",
                "Displaying wallpapers for category ID: ${fragment.categoryId}"
            )

            // Added only together with a new adapter, so scroll paging begins after the first
            // non-empty page, with one listener per view.
            fragment.recyclerView.addOnScrollListener(WallpaperScrollListener(fragment))


            val adapter = ImageAdapter(fragment.wallpapers, fragment.requireActivity(), fragment.categoryId)

            fragment.adapter = adapter
            fragment.recyclerView.adapter = adapter

            fragment.loadingView.visibility = View.GONE
            fragment.swipeRefreshLayout.isRefreshing = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        seed = SeedManager.getSeed(requireActivity(),"randomWallpapersFragment")
        // Saved state wins over arguments; with neither, categoryId is 0. A bundle without the key
        // also yields 0 from getInt.
        categoryId = savedInstanceState?.getInt("category_id") ?: arguments?.getInt("category_id")
                ?: 0

        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the categories_fragment layout, which supplies the recyclerView, loadingView and
        // swipe_refresh_layout ids bound below.
        return inflater.inflate(R.layout.categories_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("category_id", categoryId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentView = view
        recyclerView = parentView.findViewById(R.id.recyclerView)
        loadingView = parentView.findViewById(R.id.loadingView)
        swipeRefreshLayout = parentView.findViewById(R.id.swipe_refresh_layout)

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        App.instance

        // A retained instance gets a new view after a configuration change. The old adapter
        // belongs to the old view, so the pages already loaded are bound to the new one.
        adapter = null
        if (wallpapers.isNotEmpty()) showWallpapers(this)
        // lazyLoad fetches only on the first view; a rebuilt view relies on the call above to show
        // the pages already loaded.
        lazyLoad()
        swipeRefreshLayout.isEnabled = true
        swipeRefreshLayout.setOnRefreshListener(MultiListener(this, 1))
    }

}
