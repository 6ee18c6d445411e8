/*
 * Splash screen that runs three steps in order on an IO-dispatched coroutine: metadata prefetch,
 * favorites migration, then g.p(true). The scope has a SupervisorJob and is cancelled in
 * onDestroy, so the work stops if the splash is destroyed first.
 */
package com.main.minimal_wallpaper

import android.os.Bundle

import com.main.Utils.DigitalOceanRepository
import com.main.Utils.FavoritesManager
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SplashActivity : PHSplashActivity() {


    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    companion object {
        private const val startIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        scope.launch {
            DigitalOceanRepository.prefetchMetadata()
            FavoritesManager.getInstance(applicationContext).migrateOldFavorites()
            g.p(true)
        }

    }
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }


}
