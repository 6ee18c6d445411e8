package com.main.minimal_wallpaper

import kotlin.jvm.internal.Ref

/**
 * Posted after MainActivity's setup, kind 1 lazy-loads the fragment of the page now shown, as the
 * page change listener does, since the first tab click comes before the pages exist.
 */
class CurrentPageLoader(val kind: Int, val activity: MainActivity, val openLatest: Ref.BooleanRef) : Runnable {
    override fun run() {
        activity.pageChangeListener.onPageSelected(activity.viewPager.currentItem)
    }
}
