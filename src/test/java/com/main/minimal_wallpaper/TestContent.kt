package com.main.minimal_wallpaper

import android.content.Intent
import android.os.Looper
import com.main.Utils.DigitalOceanRepository
import com.main.Utils.FavoritesManager
import com.main.Utils.prefloader
import contentserver.StaticFileServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The content server stand-in for all tests, and the app state that outlives one test's Application. */
object TestContent {
    val server: StaticFileServer by lazy { StaticFileServer(File("stubs/content"), 0) }

    /** Points the app at baseUrl and clears the caches, preferences and favourites an earlier test left. */
    fun reset(baseUrl: String = server.baseUrl()) {
        prefloader.destroy()
        prefloader.SavePref("base_url", baseUrl, App.instance)
        DigitalOceanRepository.clearCache()
        FavoritesManager.getInstance(App.instance).saveFavorites(emptyList())
    }

    /** Runs the main looper, while background work goes on, until condition holds. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(20)
        }
    }

    /** The launcher, as the manifest declares it: the splash hands on to the main screen. */
    fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The setup runs 100 ms after onCreate; its tab click, tab resize and lazy load within 700 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { main.supportFragmentManager.findFragmentByTag("f" + main.viewPager.currentItem) != null }
        return main
    }
}
