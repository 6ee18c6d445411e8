package com.applovin.impl.sdk

import com.main.minimal_wallpaper.MainActivity
import kotlin.jvm.internal.Ref

/**
 * The app's own Runnable (the shrinker filed it here): posted after MainActivity's setup, kind 1 lazy-loads the
 * fragment of the page now shown, as the page change listener does, since the first tab click comes before the
 * pages exist.
 */
class B_2(val kind: Int, val activity: MainActivity, val openLatest: Ref.BooleanRef) : Runnable {
    override fun run() {
        activity.pageChangeListener.onPageSelected(activity.viewPager.currentItem)
    }
}
