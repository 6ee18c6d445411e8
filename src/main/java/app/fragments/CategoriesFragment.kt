/*
 * Shows a two-column grid of categories fetched through ApiHelper, with a loading view until they
 * arrive. onViewCreated binds the views and calls lazyLoad, which starts fetchCategories the first
 * time. The coroutine stores the list in categories and hands the fragment to the companion's
 * showCategories, which picks between the loading view and a new CategoryAdapter. The instance is
 * retained, so categories outlives the view and a rebuilt view shows the stored list without
 * fetching again.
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
import app.ui.CategoryAdapter
import com.main.Utils.ApiHelper
import com.main.Utils.Category
import com.main.Utils.PhUtils
import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.R
import kotlinx.coroutines.launch

class CategoriesFragment() : LazyFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: View
    private var categories: List<Category> = listOf()
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun lazyLoad() {
        if (!loaded) {
            fetchCategories()
            PhUtils.sendAnalyticsEvent("categories_screen")
        }
        // loaded is set after the check, so the fetch and the analytics event run only once per
        // retained instance.
        loaded = true
    }

    fun fetchCategories() {
        loadingView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        // lifecycleScope cancels this request when the fragment is destroyed. On failure, only the
        // loading view and the refresh spinner are cleared; the grid keeps its current visibility.
        lifecycleScope.launch {
            try {
                val apiHelper = ApiHelper()
                categories = apiHelper.fetchCategories()
                showCategories(this@CategoriesFragment)
            } catch (e: Exception) {
                Log.e("categoriesFragment", "Error: ${e.message}")
                // The view fields may belong to a view the fragment no longer shows once it is
                // detached, so they are touched only while added.
                if (isAdded){
                    loadingView.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    private companion object {

        private fun showCategories(fragment : CategoriesFragment) {
            if (!fragment.isAdded) return

            // An empty result keeps the loading view up instead of showing an empty grid, but
            // still stops the refresh spinner.
            if (fragment.categories.isEmpty()){
                fragment.loadingView.visibility = View.VISIBLE
                fragment.recyclerView.visibility = View.GONE
                fragment.swipeRefreshLayout.isRefreshing = false
                return
            }
            fragment.loadingView.visibility = View.GONE
            fragment.recyclerView.visibility = View.VISIBLE
            // Each successful fetch builds a new adapter instead of updating the old one.
            val adapter = CategoryAdapter(fragment.categories, fragment.requireActivity())
            fragment.recyclerView.adapter = adapter
            fragment.swipeRefreshLayout.isRefreshing = false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.categories_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        loadingView = view.findViewById(R.id.loadingView)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        swipeRefreshLayout.setOnRefreshListener(CallbackAdapter(this))

        App.instance

        // Must run after the views above are bound, because fetchCategories touches loadingView
        // and recyclerView straight away. A view rebuilt after the categories came shows them at once.
        if (categories.isNotEmpty()) showCategories(this)
        lazyLoad()
    }
}
