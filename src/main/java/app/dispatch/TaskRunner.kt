/*
 * Packs several unrelated deferred actions into one Runnable that can be handed to an executor or
 * handler, with the integer given at construction choosing which action run performs and how
 * target and payload are cast. The casts are unchecked, so pairing a taskId with the wrong target
 * or payload type fails with ClassCastException only when run executes. Any taskId other than 0
 * through 8 goes to the report-forcing branch, which counts down the latch in payload even when
 * the upload attempt throws an Exception.
 */
package app.dispatch

import android.content.Context
import android.util.Log

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.applovin.impl.a3_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.y4_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.util.Timer
import com.main.minimal_wallpaper.MainActivity
import com.vungle.ads.internal.util.a_2

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import messages.Message
import messages.MessageHandler
import reports.ReportQueue
import runtime.TransportImpl
import runtime.TransportRuntime
import session.SessionManager
import transport.Priority

/**
 * A [Runnable] that runs one of several small tasks, picked by [taskId], on [target] with
 * [payload].
 */
class TaskRunner(
    val taskId: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * Builds task 7 with util stored as target and context as payload, which is the order branch 7
     * casts them back in.
     */
    constructor(context: Context, util: a_2) : this(7, util, context)

    override fun run() {
        when (taskId) {
            0 -> {
                val gaugeManager = target as GaugeManager
                val applicationContext = payload as Context?
                if (gaugeManager.cpuGaugeCollector == null && applicationContext != null) {
                    // Filled only while still null, so later runs keep the first preferences
                    // object, and a null context leaves the field null for another attempt.
                    gaugeManager.cpuGaugeCollector =
                        applicationContext.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            1 -> {
                val worker = target as ConstraintTrackingWorker
                val loadFuture = payload as ListenableFuture<ListenableWorker.Result>?
                synchronized(worker.lock) {
                    // Decided under the worker's lock so the check and the future update do not
                    // interleave with other code synchronizing on it; unmet constraints make the
                    // result a retry instead of chaining the loaded future.
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(ListenableWorker.Result.retry())
                    } else {
                        // A null payload reaching this branch throws NullPointerException here.
                        worker.future.setFuture(loadFuture!!)
                    }
                }
            }
            2 -> {
                val sessionManager = target as SessionManager
                val session = target.buildSession(payload as Timer?)
                // A null session is dropped, so only built sessions are added to the list.
                if (session != null) {
                    sessionManager.lastGotSessionContext.add(session)
                }
            }
            3 -> g4_2.c(target as g4_2, payload as g4_2.b_2)
            4 -> l2_2.n(target as AppLovinNativeAdEventListener, payload as AppLovinNativeAd)
            5 -> y4_2.e(target as y4_2, payload as a3_2)
            6 -> {
                val activity = target as MainActivity
                activity.pageRefreshEnabled = true
                // The flag picks the tab: true clicks index 3, false index 1; a missing tab or
                // view makes the click a no-op.
                if ((payload as Ref.BooleanRef).element) {
                    activity.tabLayout.getTabAt(3)?.view?.performClick()
                } else {
                    activity.tabLayout.getTabAt(1)?.view?.performClick()
                }
            }
            // Payload holds the Context and target the helper here, matching the secondary
            // constructor.
            7 -> a_2.b(payload as Context, target as a_2)
            8 -> (target as MessageHandler).handle(payload as Message)
            else -> {
                val reportQueue = target as ReportQueue
                // Exceptions from the upload are swallowed so the latch below is still counted
                // down.
                try {
                    val transport = reportQueue.transport
                    // Only the runtime's own transport can be forced to upload right away.
                    if (transport is TransportImpl<*>) {
                        // Copies the transport context with the highest priority before requesting
                        // the upload.
                        val context = transport.transportContext.withPriority(Priority.HIGHEST)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (_: Exception) {}
                (payload as CountDownLatch).countDown()
            }
        }
    }
}
