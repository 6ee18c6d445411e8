/*
 * When a tab is selected, it scales up the tab of MainActivity's tabLayout with a short animation
 * and shows its label. The selected tab is widened to 1.5 times an even share of the layout width,
 * and the rest of the width is split evenly among the other tabs. On unselect, the tab scales back
 * to normal size and its label is hidden, but its width is not restored.
 */
package com.main.minimal_wallpaper

import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

class TabScaleListener(private val activity: MainActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start()
        val tabTextView = tab.view.findViewById<TextView>(R.id.text_view)
        tabTextView?.visibility = View.VISIBLE

        val tabLayout = activity.tabLayout
        val totalWidth = tabLayout.width
        // Example: a width of 1000 with 4 tabs gives 1000/4*1.5 = 375 for the selected tab, which
        // leaves 625, or 208 for each of the other 3.
        val selectedTabWidth = (totalWidth / tabLayout.tabCount * 1.5f).toInt()
        val remainingWidth = totalWidth - selectedTabWidth
        val otherTabsWidth = remainingWidth / (tabLayout.tabCount - 1)

        tab.view.layoutParams.width = selectedTabWidth
        tab.view.requestLayout()

        for (i in 0 until tabLayout.tabCount) {
            if (i != tab.position) {
                val otherTab = tabLayout.getTabAt(i)
                otherTab?.view?.layoutParams?.width = otherTabsWidth
                otherTab?.view?.requestLayout()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            tab.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
            val tabTextView = tab.view.findViewById<TextView>(R.id.text_view)
            tabTextView?.visibility = View.GONE
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
