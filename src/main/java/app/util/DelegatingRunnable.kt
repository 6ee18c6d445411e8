/*
 * Packs unrelated deferred actions into one Runnable type, where the integer kind chooses which
 * branch run() takes and how target is cast. Kind 0 invokes a lambda, kind 1 starts a
 * ConstraintTrackingWorker's delegate after checking its constraints, and kind 7 builds the main
 * screen's pager and tabs. The other kinds pass target to a single call. A kind that does not
 * match target's type fails with ClassCastException only when run() executes.
 */
package app.util

import androidx.viewpager2.widget.ViewPager2
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.ui.HomePagerAdapter

import app.dispatch.TaskRunner as CallbackTask

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1_2
import com.applovin.impl.y3_2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.main.Utils.PhUtils
import com.main.Utils.prefloader
import com.main.minimal_wallpaper.BackPressCallback
import com.main.minimal_wallpaper.CurrentPageLoader
import com.main.minimal_wallpaper.MainActivity
import com.main.minimal_wallpaper.R
import com.main.minimal_wallpaper.TabConfigurator
import com.main.minimal_wallpaper.TabScaleListener

import constraint.ConstraintChecker
import constraint.ConstraintWatchers

import deferred.DeferredAction

import executors.InlineExecutor

import futures.BaseFuture

import kotlin.jvm.internal.Ref

import tracking.ConstraintTrackingLog
import tracking.JobRunnable

import workmanager.WorkManagerCore

/** Runs one of several actions on [target]; [kind] selects which. */
class DelegatingRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {
    /**
     * Wraps a lambda as kind 0, the branch that just invokes it.
     */
    constructor(action: () -> Unit) : this(action, 0)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
            }
            1 -> {
                val worker = target as ConstraintTrackingWorker
                // Nothing happens when worker.e already holds BaseFuture.Cancelled. Otherwise
                // every path below either sets worker.e to Failure or Retry, or hands it on to the
                // delegate's start listener.
                if (worker.e.value !is BaseFuture.Cancelled) {
                    // The delegate's class name comes from the input data under the
                    // ConstraintTrackingWorker argument key. A null or empty name takes the final
                    // Failure branch.
                    val className = worker.inputData
                        .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    if (className != null && className.length != 0) {
                        // The factory result is stored in worker.f before the null check, so the
                        // later startWork call reads it from there.
                        worker.f = worker.workerFactory.a(worker.applicationContext, className, worker.b)
                        if (worker.f == null) {
                            logger.a(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                            worker.e.set(ListenableWorker.Result.Failure())
                        } else {
                            val workManager = WorkManagerCore.getInstance(worker.applicationContext)
                            val workSpecDao = workManager.workDatabase.workSpecDao()
                            val id = worker.id.toString()
                            // The spec is looked up by this worker's own id, and a missing row
                            // means no constraints can be checked, so the work fails.
                            val spec = workSpecDao.getWorkSpec(id)
                            if (spec == null) {
                                worker.e.set(ListenableWorker.Result.Failure())
                            } else {
                                val trackers = workManager.trackers
                                val checker = ConstraintChecker(trackers)
                                val dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher
                                // The watch job is created before the constraint check. Its
                                // JobRunnable is registered on worker.e through InlineExecutor, so
                                // it runs whenever worker.e completes, whichever branch completes
                                // it.
                                val job = ConstraintWatchers.watch(checker, spec, dispatcher, worker)
                                worker.e.addListener(JobRunnable(job, 0), InlineExecutor())
                                // Constraints are checked once here. If they are unmet, the result
                                // is Retry rather than Failure, so WorkManager can run the work
                                // again later.
                                if (checker.areMet(spec)) {
                                    logger.a(ConstraintTrackingLog.TAG, "Constraints met for delegate $className")
                                    try {
                                        val delegate = worker.f
                                        val startFuture = delegate!!.startWork()
                                        // The start future's completion is handled by CallbackTask
                                        // kind 1 on the worker's background executor, which
                                        // receives both the worker and the future.
                                        startFuture.addListener(CallbackTask(1, worker, startFuture), worker.backgroundExecutor)
                                    } catch (throwable: Throwable) {
                                        val tag = ConstraintTrackingLog.TAG
                                        logger.b(tag, "Delegated worker $className threw exception in startWork.", throwable)
                                        // worker.d is read while holding the lock on worker.c.
                                        // When it is true, an exception from startWork yields
                                        // Retry instead of Failure.
                                        synchronized(worker.c) {
                                            if (worker.d) {
                                                logger.a(tag, "Constraints were unmet, Retrying.")
                                                worker.e.set(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.e.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(ConstraintTrackingLog.TAG, "Constraints not met for delegate $className. Requesting retry.")
                                    worker.e.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    } else {
                        logger.c(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                        worker.e.set(ListenableWorker.Result.Failure())
                    }
                }
            }
            2 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            3 -> r1_2.j(target as r1_2)
            4 -> (target as com.applovin.impl.a_2).b()
            5 -> y3_2.l(target as y3_2)
            6 -> {
                val messaging = target as FirebaseMessaging
                if (messaging.f.a()) {
                    messaging.f()
                }
            }
            7 -> {
                val activity = target as MainActivity
                // Kind 7 wires the main screen. The views are looked up and stored on the activity
                // before the adapter, the page callback and TabLayoutMediator use them.
                val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
                activity.viewPager = pager
                pager.isSaveEnabled = false
                activity.tabLayout = activity.findViewById(R.id.tab_layout)
                activity.viewPager.offscreenPageLimit = 1
                activity.pagerAdapter = HomePagerAdapter(activity)
                activity.viewPager.offscreenPageLimit = 1
                activity.viewPager.adapter = activity.pagerAdapter
                activity.viewPager.registerOnPageChangeCallback(activity.pageChangeListener)
                val tabLayout = activity.tabLayout
                val viewPager = activity.viewPager
                val mediator = TabLayoutMediator(tabLayout, viewPager, TabConfigurator(activity))
                mediator.attach()
                tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true, true)
                val openLatest = Ref.BooleanRef()
                // openLatest is true only when the saved preference equals 1, and the preference
                // is reset to "0" at once, so the flag applies to this setup only.
                openLatest.element = prefloader.LoadPref("openLatest", activity) == 1
                prefloader.SavePref("openLatest", "0", activity)
                // The three tasks posted at 10, 300 and 700 ms share one BooleanRef, so a change
                // made by an earlier task is visible to a later one.
                activity.tabLayout.postDelayed(CallbackTask(6, activity, openLatest), 10L)
                activity.tabLayout.postDelayed(DeferredAction(3, activity, openLatest), 300L)
                activity.tabLayout.postDelayed(CurrentPageLoader(1, activity, openLatest), 700L)
                activity.tabLayout.addOnTabSelectedListener(TabScaleListener(activity))
                val backPressCallback = BackPressCallback(activity)
                activity.onBackPressedDispatcher.addCallback(activity, backPressCallback)
                PhUtils.sendAnalyticsEvent("main_screen")
            }
            else -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
        }
    }
}
