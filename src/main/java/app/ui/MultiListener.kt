/*
 * One class serves as page transformer, refresh listener, success listener, object constructor and
 * two other callbacks, and casts target to the type each callback needs. Only onSuccess reads
 * kind. Every other method depends solely on the runtime type of target, so a wrong pairing fails
 * at the cast.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragments.WallpapersFragment
import com.applovin.impl.v4_2
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.main.Adapters.MyViewPager2Wrapper
import com.main.Utils.SeedManager
import kotlin.math.abs

class MultiListener(val target: Any, val kind: Int) :
    ViewPager2.PageTransformer,
    SwipeRefreshLayout.OnRefreshListener,
    OnSuccessListener<Any?>,
    p.a_2,
    ObjectConstructor<Any?>,
    p2.a_2 {

    override fun apply(value: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.e(target as com.applovin.impl.sdk.ad.b_2, value as v4_2)
    }

    override fun transformPage(view: View, position: Float) {
        val wrapper = target as MyViewPager2Wrapper
        val pageWidth = (wrapper.getWidth() - wrapper.getPaddingLeft()) -
                wrapper.getPaddingRight()
        // offset measures the page's distance from the padded start of the pager in page widths: 0
        // when aligned, and ±1 when one page away.
        val offset = ((view.getLeft() - (wrapper.getScrollX() + wrapper.getPaddingLeft())).toFloat()) / pageWidth

        // Views more than one page away on either side rest at 0.83 scale and 0.7 alpha. A
        // pageWidth of 0 yields an infinite or NaN offset, which also lands in one of these two
        // branches.
        if (offset < -1.0f) {
            view.setScaleX(0.83f)
            view.setScaleY(0.83f)
            view.setAlpha(0.7f)
            return
        }

        if (!(offset <= 1.0f)) {
            view.setAlpha(0.7f)
            view.setScaleX(0.83f)
            view.setScaleY(0.83f)
        } else {
            // factor is 1 - |offset|, floored at 0.83 for scale and at 0.7 for alpha. An offset of
            // 0.25 gives factor 0.75, so scale 0.83 and alpha 0.75, while an offset of 0 gives 1
            // for both.
            val factor: Float = (0.5f - abs(offset.toDouble())).toFloat() + 0.5f
            val scale = if (factor < 0.83f) 0.83f else factor
            view.setAlpha(if (factor < 0.7f) 0.7f else factor)

            view.setScaleX(scale)
            view.setScaleY(scale)
        }
    }

    override fun onRefresh() {
        val fragment = target as WallpapersFragment
        val activity = fragment.requireActivity()
        // A forced new seed plus page 1, a replaced list and a cleared end flag make the reload
        // start from the first page.
        fragment.seed = SeedManager.forceRefreshSeed(
            activity,
            "randomWallpapersFragment"
        )
        fragment.page = 1
        fragment.wallpapers = emptyList()
        fragment.endReached = false
        fragment.loadWallpapers()
    }

    override fun c(bundle: Bundle) {
        (target as n2.a_2).a.c(bundle)
    }

    override fun construct(): Any? {
        throw JsonIOException(target as String)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> RemoteConfigManager.b(target as RemoteConfigManager, result as Boolean)
            else -> {
                val cloudMessage = result as CloudMessage?
                val messaging = target as FirebaseMessaging
                // A null message ends here. Otherwise the intent goes to s_2.b, and a new
                // MultiListener on messaging with kind 4 is registered on messaging.g for the
                // proxied notification data.
                if (cloudMessage != null) {
                    val intent = cloudMessage.getIntent()
                    com.google.firebase.messaging.s_2.b(intent)
                    val proxiedNotificationData =
                        messaging.d.c.getProxiedNotificationData()
                    proxiedNotificationData.addOnSuccessListener(
                        messaging.g,
                        MultiListener(messaging, 4)
                    )
                }
            }
        }
    }
}
