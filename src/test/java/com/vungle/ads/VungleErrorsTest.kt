/*
 * Pins the codes, reasons and messages of the ad library's error classes, the code-only equality
 * of InternalError, and which placement kinds the interstitial ad accepts. It runs as a plain
 * JUnit test, without Robolectric.
 */
package com.vungle.ads

import android.content.ContextWrapper
import com.vungle.ads.internal.protos.Sdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import t5.j_2

class VungleErrorsTest {

    @Test
    fun codesAndMessages() {
        val invalidState = F_2()
        assertEquals(10042, invalidState.code)
        assertEquals("Ad state is invalid", invalidState.message)

        val mismatch = H_2("p1")
        assertEquals(222, mismatch.code)
        assertEquals(Sdk.SDKError.Reason.INVALID_WATERFALL_PLACEMENT_ID, mismatch.reason)
        assertEquals("p1 header bidding status does not match with loadAd parameters", mismatch.message)
        // A null placement id appears in the message as the text null.
        assertEquals("null header bidding status does not match with loadAd parameters", H_2(null).message)

        assertEquals(3, InternalError(3, "boom").code)
        assertEquals("boom", InternalError(3, "boom").message)
    }

    @Test
    fun internalErrorsEqualByCodeOnly() {
        // Equality ignores the message, and codes 5 and 6 still give equal hash codes, which
        // equals allows. An F_2 with code 10042 does not equal an InternalError with the same
        // code.
        assertEquals(InternalError(5, "a"), InternalError(5, "b"))
        assertEquals(InternalError(5, "a").hashCode(), InternalError(6).hashCode())
        assertNotEquals(InternalError(5), InternalError(6))
        assertFalse(InternalError(10042).equals(F_2()))
        assertFalse(InternalError(1).equals(null))
    }

    @Test
    fun interstitialAdAcceptsInterstitialAndAppOpenPlacements() {
        // Of the four j_2 flag pairs, only false, false is rejected.
        val ad = D_2(ContextWrapper(null))
        assertEquals(
            listOf(true, true, true, false),
            listOf(j_2(true, false), j_2(false, true), j_2(true, true), j_2(false, false))
                .map { ad.isValidAdTypeForPlacement(it) }
        )
    }
}
