package com.main.Utils

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.MainActivity
import com.main.minimal_wallpaper.R
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * The app's single door to the monetisation SDK, and to the content server's base URL.
 */
object PhUtils {

    /** Registers MainActivity as the screen the SDK's splash hands on to. */
    fun initialize(app: Application) {
        PremiumHelper.initialize(app, MainActivity::class.java)
    }

    fun setDayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun sendAnalyticsEvent(name: String) {
        PremiumHelper.getInstance().sendEvent(name)
    }

    /** The "base_url" preference where one is saved, else the base_url resource. */
    fun getBaseUrl(): String {
        return prefloader.LoadPrefString("base_url", App.instance).ifEmpty { App.instance.getString(R.string.base_url) }
    }

    fun hasActivePurchase(): Boolean {
        return PremiumHelper.getInstance().hasActivePurchase()
    }

    fun showInterstitial(activity: Activity) {
        PremiumHelper.getInstance().showInterstitialAd(activity)
    }

    fun showPremiumOffering(activity: Activity, source: String) {
        PremiumHelper.getInstance().showPremiumOffering(activity, source)
    }

    fun openPremiumScreen(activity: Activity) {
        showPremiumOffering(activity, "premium_button")
    }

    fun openPhSettings(activity: Activity) {
        PremiumHelper.getInstance().openSettings(activity)
    }

    fun onHappyMoment(activity: Activity, delay: Int) {
        PremiumHelper.getInstance().showRateDialog(activity, delay)
    }

    /** The next return to the app, from a chooser for instance, is not taken as a new start. */
    fun ignoreNextAppStart() {
        PremiumHelper.getInstance().ignoreNextAppStart = true
    }
}
