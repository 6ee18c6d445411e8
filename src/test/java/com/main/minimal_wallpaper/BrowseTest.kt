/*
 * Checks browsing end to end under Robolectric against the server that TestContent serves. It
 * covers the categories tab and category viewer, the hot, latest and random tabs, favourites,
 * behaviour with the server unreachable, fragments kept across recreation, and the disk cache and
 * favourites rewrite. Each test starts from TestContent.reset, which points the app at the server
 * and clears caches, preferences and favourites; most then launch MainActivity through the splash.
 * Helpers below switch tabs and wait for a tab's list, read an image adapter's ids and start the
 * viewer, all waiting through idleUntil.
 */
package com.main.minimal_wallpaper

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.CategoryAdapter
import app.ui.ImageAdapter
import app.ui.MultiListener
import app.fragments.CategoriesFragment
import app.fragments.WallpapersFragment
import app.fragments.WallpapersFragment2
import com.main.Utils.Category
import com.main.Utils.DigitalOceanRepository
import com.main.Utils.FavoritesManager
import com.main.Utils.Image
import com.main.Utils.SeedManager
import com.main.Utils.prefloader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * Ids the latest tab is expected to list, in order; the random tab is expected to show this
     * same list shuffled by a seeded Random.
     */
    private val latest = listOf(203, 103, 303, 304, 202, 101)

    @Before
    fun setUp() = TestContent.reset()

    /**
     * Selects tab index tab, then waits until the fragment tagged "f" plus that index has a view
     * whose list with the given id has an adapter, since the page loads after the switch.
     */
    private fun grid(main: MainActivity, tab: Int, id: Int): RecyclerView {
        main.viewPager.currentItem = tab
        lateinit var list: RecyclerView
        TestContent.idleUntil {
            val view = main.supportFragmentManager.findFragmentByTag("f$tab")?.view
            view?.findViewById<RecyclerView>(id)?.also { list = it }?.adapter != null
        }
        return list
    }

    /**
     * The !! fails the test if the adapter's image list is still null.
     */
    private fun ids(list: RecyclerView) = (list.adapter as ImageAdapter).images!!.map { it.id }

    /**
     * Starts the viewer directly with the category as its "category" extra, which may be null.
     */
    private fun viewer(category: Category?) = Robolectric.buildActivity(CategoryViewerActivity::class.java,
        Intent(App.instance, CategoryViewerActivity::class.java).putExtra("category", category)).setup().get()

    @Test
    fun categoriesTabListsCategoriesAndATapOpensTheViewer() {
        val main = TestContent.launch()
        val list = grid(main, 0, R.id.recyclerView)
        val adapter = list.adapter as CategoryAdapter
        assertEquals(listOf(1, 2, 3), adapter.categories.map { it.id })
        // Measuring and laying out at 1080 by 1920 makes the list bind its first rows, so view
        // holders for positions 0 to 2 exist.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // An empty title falls back to the name.
        val titles = (0 until 3).map { list.findViewHolderForAdapterPosition(it) as CategoryAdapter.CategoryViewHolder }
        assertEquals(listOf("Nature", "city", "Patterns"), titles.map { it.titleView.text.toString() })
        // The tap is expected to start CategoryViewerActivity. The captured intent then builds it,
        // so the viewer reads the extra the adapter set.
        titles[0].itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CategoryViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(CategoryViewerActivity::class.java, intent).setup().get()
        TestContent.idleUntil { viewer.recyclerView.adapter != null }
        assertEquals("Nature", viewer.titleView.text.toString())
        assertEquals(listOf(101, 102, 103), viewer.wallpapers.map { it.id })
    }

    @Test
    fun viewerLoadsTheSecondPageOnScrollAndClosesOnBadCategories() {
        // The category's count is 55. With pages of 50, the first load shows 50 items, and
        // scrolling to position 49 brings in the second page for a total of 55.
        val viewer = viewer(Category(3, "Patterns", "patterns", "", 55))
        TestContent.idleUntil { viewer.recyclerView.adapter?.itemCount == 50 }
        viewer.recyclerView.measure(0, 0); viewer.recyclerView.layout(0, 0, 1080, 1920)
        viewer.recyclerView.scrollToPosition(49)
        TestContent.idleUntil { viewer.recyclerView.adapter?.itemCount == 55 }

        // An id with no content makes the viewer finish after loading, with the no-data toast.
        val unknown = viewer(Category(99, "None", "none", "", 0))
        TestContent.idleUntil { unknown.isFinishing }
        assertEquals(App.instance.getString(R.string.no_data_available), ShadowToast.getTextOfLatestToast())

        // A null category makes the viewer finish during setup with its own toast, so no wait is
        // needed.
        val none = viewer(null)
        assertTrue(none.isFinishing)
        assertEquals(App.instance.getString(R.string.no_category_selected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hotLatestAndRandomTabsListTheirPages() {
        val main = TestContent.launch()
        // Tab 2 is expected to list the hot ids, and tab 3 the latest ids.
        assertEquals(listOf(101, 201, 301, 102, 202, 302), ids(grid(main, 2, R.id.recycler_view)))
        assertEquals(latest, ids(grid(main, 3, R.id.recycler_view)))

        // Random: the latest list shuffled by the stored seed; a refresh draws a new seed and starts from page 1.
        val random = grid(main, 1, R.id.recyclerView)
        val seed = SeedManager.getSeed(main, "randomWallpapersFragment")
        // The expected order repeats the shuffle with the formula abs(seed) + 1 as a Long; a
        // stored seed of -4 would give Random(5).
        assertEquals(latest.shuffled(Random(abs(seed.toLong()) + 1)), ids(random))
        // Calls onRefresh directly on the listener for page 1 instead of swiping, then waits for
        // the grid to match the shuffle under the new seed.
        MultiListener(main.supportFragmentManager.findFragmentByTag("f1") as WallpapersFragment, 1).onRefresh()
        val newSeed = SeedManager.getSeed(main, "randomWallpapersFragment")
        assertNotEquals(seed, newSeed)
        TestContent.idleUntil { ids(random) == latest.shuffled(Random(abs(newSeed.toLong()) + 1)) }
    }

    @Test
    fun favouritesTabShowsSavedFavouritesOrTheEmptyView() {
        val main = TestContent.launch()
        // Favourites is tab 4; its empty view is visible while nothing is saved.
        main.viewPager.currentItem = 4
        TestContent.idleUntil { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        val view = main.supportFragmentManager.findFragmentByTag("f4")!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyView).visibility)

        // After a favourite is saved, the test leaves tab 4 and returns, so the fragment pauses
        // and resumes before its view is read again.
        FavoritesManager.getInstance(main).addFavorite(Image(101, "categories/category-1", "forest", "png"))
        main.viewPager.currentItem = 3
        TestContent.idleUntil { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == false }
        main.viewPager.currentItem = 4
        TestContent.idleUntil { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(listOf(101), ids(view.findViewById(R.id.recyclerView)))
    }

    @Test
    fun serverDownKeepsTabsUpAndTheViewerSaysSo() {
        // Port 9 on the loopback address serves as a base URL with no server behind it.
        TestContent.reset("http://127.0.0.1:9")
        val main = TestContent.launch()
        assertEquals(5, main.tabLayout.tabCount)
        val viewer = viewer(Category(1, "Nature", "nature", "", 3))
        TestContent.idleUntil { viewer.isFinishing }
        assertEquals(App.instance.getString(R.string.no_data_available), ShadowToast.getTextOfLatestToast())

        // Pages that failed are fetched again once the server is back.
        assertTrue(runBlocking { DigitalOceanRepository.fetchWallpapersByCategory(-1, 1, 50, 0) }.isEmpty())
        prefloader.SavePref("base_url", TestContent.server.baseUrl(), App.instance)
        assertEquals(listOf(101, 201, 301, 102, 202, 302),
            runBlocking { DigitalOceanRepository.fetchWallpapersByCategory(-1, 1, 50, 0) }.map { it.id })
    }

    @Test
    fun retainedPagesShowWhatTheyLoadedInARebuiltView() {
        // Each page type is hosted alone in a plain AppCompatActivity under the tag "page"; the
        // two wallpaper pages get category_id -1.
        val pages = listOf(
            CategoriesFragment() to R.id.recyclerView,
            WallpapersFragment().apply { arguments = Bundle().apply { putInt("category_id", -1) } } to R.id.recyclerView,
            WallpapersFragment2().apply { arguments = Bundle().apply { putInt("category_id", -1) } } to R.id.recycler_view,
        )
        for ((page, list) in pages) {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page, "page").commitNow()
            TestContent.idleUntil { page.requireView().findViewById<RecyclerView>(list).adapter != null }
            // After recreate, the fragment manager is expected to return the same instance. Its
            // rebuilt view must then show a non-empty list.
            host.recreate()
            assertSame(page, host.get().supportFragmentManager.findFragmentByTag("page"))
            TestContent.idleUntil { (page.view?.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0) > 0 }
        }
    }

    @Test
    fun malformedCacheFileIsFetchedAgainAndStartMigratesOldFavourites() {
        // The cache directory is reached by reflection, with isAccessible set, and invoked on the
        // repository object.
        val cacheDir = DigitalOceanRepository::class.java.getDeclaredMethod("getDiskCacheDir")
            .apply { isAccessible = true }.invoke(DigitalOceanRepository) as File
        // The cache file for category 1 is overwritten with invalid JSON. The fetch must still
        // return ids 101 to 103 and rewrite the file so it contains a categoryId key.
        File(cacheDir, "category_1.json").writeText("{ not json")
        val images = runBlocking { DigitalOceanRepository.fetchWallpapersByCategory(1, 1, 50, 0) }
        assertEquals(listOf(101, 102, 103), images.map { it.id })
        assertTrue(File(cacheDir, "category_1.json").readText().contains("\"categoryId\""))

        DigitalOceanRepository.clearCache()
        // A favourite with image_path wallpapers/old is saved for id 202; launching the app is
        // expected to rewrite it to categories/category-2.
        FavoritesManager.getInstance(App.instance).saveFavorites(listOf(Image(202, "wallpapers/old", "tower", "png")))
        TestContent.launch()
        assertEquals("categories/category-2", FavoritesManager.getInstance(App.instance).loadFavorites()[0].image_path)
    }
}
