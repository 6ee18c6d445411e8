/*
 * Accepts only placements flagged as interstitial or app-open and rejects every other placement.
 */
package com.vungle.ads

import android.content.Context

import t5.j_2

class D_2(context: Context) : y_2(context) {
    override fun isValidAdTypeForPlacement(placement: j_2): Boolean {
        return placement.isInterstitial || placement.isAppOpen
    }
}
