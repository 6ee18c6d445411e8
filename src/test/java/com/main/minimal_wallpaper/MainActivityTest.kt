/*
 * Checks the main screen reached through the splash: its tab titles and starting tab, the one-time
 * openLatest preference, and the premium menu item. Each test resets app state first through
 * TestContent.
 */
package com.main.minimal_wallpaper

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.main.Utils.prefloader
import com.zipoapps.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = TestContent.reset()

    @Test
    fun launcherReachesMainScreenWithFiveTabsOnRandom() {
        val main = TestContent.launch()
        val titles = (0 until main.tabLayout.tabCount).map {
            main.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text_view).text.toString()
        }
        assertEquals(listOf("Categories", "Random", "Hot", "Latest", "Favourites"), titles)
        // The Random tab, at index 1, is selected in both the tab row and the pager; back then
        // finishes the activity.
        assertEquals(1, main.tabLayout.selectedTabPosition)
        assertEquals(1, main.viewPager.currentItem)
        assertTrue(PremiumHelper.getInstance().events.contains("main_screen"))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun openLatestPreferenceOpensLatestOnceThenResets() {
        // openLatest stored as "1" opens tab 3 (Latest) and reads back as 0 afterwards, so it
        // applies to one launch only.
        prefloader.SavePref("openLatest", "1", App.instance)
        val main = TestContent.launch()
        assertEquals(3, main.viewPager.currentItem)
        assertEquals(0, prefloader.LoadPref("openLatest", App.instance))
    }

    @Test
    fun premiumItemHiddenOncePurchased() {
        val main = TestContent.launch()
        val menu = main.findViewById<Toolbar>(R.id.custom_toolbar).menu
        assertTrue(menu.findItem(R.id.action_premium).isVisible)
        PremiumHelper.getInstance().setPurchased(true)
        main.invalidateOptionsMenu()
        // idleUntil with a true condition idles the main looper once, for 50 ms, so the menu
        // rebuild runs before the item is read.
        TestContent.idleUntil { true }
        assertFalse(menu.findItem(R.id.action_premium).isVisible)
    }
}
