package deferred

import com.main.minimal_wallpaper.MainActivity
import kotlin.jvm.internal.Ref

/** Posted after MainActivity's setup; kind 3 enlarges the tab that opens first (Latest when the flag is set). */
class DeferredAction(val kind: Int, val activity: MainActivity, val openLatest: Ref.BooleanRef) : Runnable {
    override fun run() {
        activity.resizeTabs(openLatest.element)
    }
}
