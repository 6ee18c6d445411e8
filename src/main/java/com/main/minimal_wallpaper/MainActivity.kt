/*
 * Hosts the home screen in an edge-to-edge layout. It restyles the toolbar's title text and
 * overflow icon, and it posts a DelegatingRunnable 100 ms after onCreate. It runs an options menu
 * whose premium item is hidden while PhUtils reports an active purchase. The lateinit viewPager,
 * tabLayout and pagerAdapter must be set before pageChangeListener or resizeTabs runs, and
 * onDestroy checks viewPager before unregistering the callback. resizeTabs enlarges one tab and
 * splits the remaining width evenly among the others.
 */
package com.main.minimal_wallpaper

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import androidx.core.view.WindowCompat
import app.ui.HomePagerAdapter
import app.util.DelegatingRunnable
import app.fragments.LazyFragment
import java.util.ArrayList

class MainActivity : EdgeToEdgeActivity() {

    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var pagerAdapter: HomePagerAdapter
    /**
     * False by default; while false, selecting a page does not trigger lazyLoad.
     */
    var pageRefreshEnabled = false
    var bottomNav: View? = null
    private val titles = ArrayList<String>()
    val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // This relies on pager fragments being tagged "f" plus their position, the default tag
            // of ViewPager2's FragmentStateAdapter; item 2 is found as "f2".
            val fragment = getSupportFragmentManager().findFragmentByTag("f" + viewPager.getCurrentItem())
            if (fragment is LazyFragment && pageRefreshEnabled) {
                fragment.lazyLoad()
            }
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContentView(R.layout.main_frag)

        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.custom_toolbar)
        setSupportActionBar(toolbar)
        // Find and style the title
        try {
            var titleView: android.widget.TextView? = null
            // The first TextView child is taken as the title; if there is none, its styling is
            // skipped.
            for (i in 0 until toolbar.childCount) {
                if (toolbar.getChildAt(i) is android.widget.TextView) {
                    titleView = toolbar.getChildAt(i) as android.widget.TextView
                    break
                }
            }

            if (titleView != null) {
                titleView.textSize = 18f
                titleView.setTypeface(null, android.graphics.Typeface.BOLD)
                titleView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color))
            }

            // The overflow menu icon is accessible here
            val overflowIcon = toolbar.overflowIcon
            if (overflowIcon != null) {
                 overflowIcon.setTint(androidx.core.content.ContextCompat.getColor(this, R.color.text_color))
            }

        }
        catch (e: Exception) {
            // Any failure while styling is only printed, so onCreate goes on.
            e.printStackTrace()
        }

        // The runnable gets this activity and 7, and it runs on the main thread 100 ms later.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(DelegatingRunnable(this, 7), 100)
    }

    override fun onResume() {
        super.onResume()
        // Invalidating makes onPrepareOptionsMenu run again, so the premium item's visibility is
        // updated on each resume.
        invalidateOptionsMenu() // Refresh menu so we can hide Premium icon if purchased
    }


    override fun onPrepareOptionsMenu(menu: android.view.Menu): Boolean {
        // Hide Premium icon if target purchased
        val premiumItem = menu.findItem(R.id.action_premium)
        if (premiumItem != null) {
            premiumItem.isVisible = !com.main.Utils.PhUtils.hasActivePurchase()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_premium) {
            // Initiate Purchase Flow
            com.main.Utils.PhUtils.showPremiumOffering(this, "main_activity_toolbar")

            return true
        }

        if (id == R.id.action_settings) {
            // Open Settings Activity
            com.main.Utils.PhUtils.openPhSettings(this)
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        // Without this check, reading an unset lateinit would throw
        // UninitializedPropertyAccessException if the activity is destroyed before viewPager is
        // assigned.
        if (::viewPager.isInitialized) {
            viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("tag12", "mainActivity configChanged")
    }

    fun resizeTabs(shouldEnlarge: Boolean) {
        // true picks tab 3 and false picks tab 1; the method returns if that tab does not exist.
        val pos = if (shouldEnlarge) 3 else 1
        val tab = tabLayout.getTabAt(pos) ?: return
        tab.view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start()
        val text = tab.view.findViewById<TextView>(R.id.category_title)
        if (text != null) {
            text.visibility = View.VISIBLE
        }

        val width = tabLayout.getWidth()
        // Integer division happens first: a width of 1000 with 5 tabs gives 1000/5 = 200, so 200 *
        // 1.5 = 300 for the enlarged tab and (1000 - 300) / 4 = 175 for each other tab.
        val enlargedTabWidth = (width / tabLayout.getTabCount() * 1.5f).toInt()
        // Getting here means tab pos exists, so there are at least two tabs and the divisor is
        // never zero.
        val otherTabsWidth = (tabLayout.getWidth() - enlargedTabWidth) / (tabLayout.getTabCount() - 1)

        for (i in 0 until tabLayout.getTabCount()) {
            if (i == tab.position) continue  // leave the enlarged tab as it is
            val otherTab = tabLayout.getTabAt(i)
            otherTab?.view?.layoutParams?.width = otherTabsWidth

            otherTab?.view?.requestLayout()
        }
        // The chosen tab keeps its 1.1 scale and is given the enlarged width.
        tab.view.layoutParams.width = enlargedTabWidth
        tab.view.requestLayout()
    }
}
