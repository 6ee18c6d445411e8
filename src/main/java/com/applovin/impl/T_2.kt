package com.applovin.impl

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.main.minimal_wallpaper.MainActivity
import com.main.minimal_wallpaper.R

/**
 * MainActivity's tab configuration (the app's own; the shrinker filed it here): each tab, in HomePagerAdapter's
 * order, gets an icon and a label that TabScaleListener shows only while the tab is selected.
 */
class T_2(val activity: MainActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_item)
        tab.customView?.findViewById<TextView>(R.id.text_view)?.text =
            activity.resources.getStringArray(R.array.tab_titles)[position]
    }
}
