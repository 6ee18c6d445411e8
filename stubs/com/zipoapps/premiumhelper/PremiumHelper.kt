// Stand-in for the monetisation SDK's entry point (billing, interstitials, analytics, rating and settings screens).
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application

/**
 * Billing answers unpaid, and only a test's own call to [setPurchased] changes that. Interstitials, the premium
 * offering, the rating prompt and the settings screen show nothing. Analytics keeps the event names it is given.
 */
class PremiumHelper private constructor(val application: Application, val mainActivityClass: Class<out Activity>) {
    val events = mutableListOf<String>()
    private var purchased = false
    var ignoreNextAppStart = false

    fun hasActivePurchase(): Boolean = purchased

    /** For tests only: the app never calls it. */
    fun setPurchased(value: Boolean) {
        purchased = value
    }

    fun sendEvent(name: String) {
        events.add(name)
    }

    fun showInterstitialAd(activity: Activity) {}

    fun showPremiumOffering(activity: Activity, source: String) {}

    fun openSettings(activity: Activity) {}

    fun showRateDialog(activity: Activity, delay: Int) {}

    companion object {
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun initialize(application: Application, mainActivityClass: Class<out Activity>) {
            instance = PremiumHelper(application, mainActivityClass)
        }

        @JvmStatic
        fun getInstance(): PremiumHelper = instance ?: throw IllegalStateException("PremiumHelper is not initialized")
    }
}
