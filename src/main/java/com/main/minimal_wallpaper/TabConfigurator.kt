package com.main.minimal_wallpaper

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * MainActivity's tab configuration: each tab, in HomePagerAdapter's order, gets an icon and a label
 * that TabScaleListener shows only while the tab is selected.
 */
class TabConfigurator(val activity: MainActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_item)
        tab.customView?.findViewById<TextView>(R.id.text_view)?.text =
            activity.resources.getStringArray(R.array.tab_titles)[position]
    }
}
