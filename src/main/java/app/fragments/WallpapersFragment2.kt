/*
 * Lists one category's wallpapers in a three-column grid and fetches further pages from ApiHelper
 * as the user scrolls. All fetching goes through loadWallpapers. Its loadingInProgress and
 * allLoaded flags keep at most one request running and stop after the first empty page. Each page
 * is appended to wallpapers and passed to bindWallpapers. That method creates the adapter and
 * scroll listener the first time and afterwards only replaces the adapter's list.
 */
package app.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ImageAdapter
import com.main.Utils.ApiHelper
import com.main.Utils.Image
import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.R
import kotlinx.coroutines.launch

class WallpapersFragment2 : LazyFragment() {
    private var categoryId = 0
    private var wallpapers: List<Image> = listOf()
    private var loadingInProgress = false
    private var allLoaded = false
    var adapter: ImageAdapter? = null
    lateinit var rootView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: View
    /**
     * Next page to request; it advances only after a successful fetch while the fragment is
     * attached, so a failed page is asked for again.
     */
    var page = 1

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing category_id reads as 0.
        categoryId = (savedInstanceState ?: arguments)?.getInt("category_id") ?: 0
        retainInstance = true
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        return inflater.inflate(R.layout.fragment_wallpapers, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("category_id", categoryId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        recyclerView = rootView.findViewById(R.id.recycler_view)
        loadingView = rootView.findViewById(R.id.loadingView)
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        App.instance
        // A retained instance gets a new view after a configuration change. The old adapter
        // belongs to the old view, so the pages already loaded are bound to the new one.
        adapter = null
        if (wallpapers.isNotEmpty()) bindWallpapers(this)
        // Continues from the current page, so a recreated view does not reload pages it already
        // has.
        loadWallpapers()

        // Pull-to-refresh is switched off, and the listener it gets does nothing.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setOnRefreshListener(FlexibleCallback(0))
    }

    override fun lazyLoad() {
        // The loaded flag makes this fetch happen only on the first lazyLoad call.
        if (!loaded) {
            loaded = true
            loadWallpapers()
        }
    }

    fun loadWallpapers() {
        if (allLoaded) return
        if (loadingInProgress) return
        loadingInProgress = true
        Log.d("wallpapersFragment", "Fetching wallpapers for category ID: $categoryId")
        lifecycleScope.launch {
            try {
                val moreImages = ApiHelper().fetchWallpapersByCategory(categoryId, page, 50, 0)
                // Cleared before the isAdded check, so a response that arrives after detaching
                // still lets a later call fetch.
                loadingInProgress = false
                if (isAdded) {
                    // An empty page marks the end, and every later call returns at the allLoaded
                    // check.
                    if (moreImages.isEmpty()) allLoaded = true
                    // Builds a new list instead of changing the one the adapter already holds;
                    // bindWallpapers then hands it over.
                    wallpapers = wallpapers + moreImages
                    page++
                    bindWallpapers(this@WallpapersFragment2)
                }
            } catch (e: Exception) {
                loadingInProgress = false
                Log.e("wallpapersFragment","Error loading wallpapers: ${e.message}")
                if (isAdded) {
                    // On failure only the spinners are hidden; wallpapers and page stay as they
                    // were.
                    swipeRefreshLayout.isRefreshing = false
                    loadingView.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Needs the fragment's view to exist, because it touches recyclerView and loadingView.
         */
        fun bindWallpapers(fragment: WallpapersFragment2) {
            if (fragment.wallpapers.isNotEmpty()) {
                // Once an adapter exists, only its list is swapped, so no second scroll listener
                // is added to the same RecyclerView.
                if (fragment.adapter != null) {
                    fragment.adapter?.images = fragment.wallpapers
                    fragment.adapter?.notifyDataSetChanged()
                    return
                }
                Log.d("wallpapersFragment", "Displaying wallpapers for category ID: ${fragment.categoryId}")
                // Added only when a new adapter is created; since onViewCreated clears adapter,
                // each new view gets one listener.
                fragment.recyclerView.addOnScrollListener(PaginationScrollListener(fragment))
                fragment.adapter = ImageAdapter(fragment.wallpapers, fragment.requireActivity(), fragment.categoryId)
                fragment.recyclerView.adapter = fragment.adapter
                fragment.loadingView.visibility = View.GONE
            } else {
                // An empty list leaves the grid without an adapter and just hides the loading
                // view.
                Log.e("wallpapersFragment", "No wallpapers found for category ID: ${fragment.categoryId}")
                fragment.loadingView.visibility = View.GONE
            }
        }
    }
}
