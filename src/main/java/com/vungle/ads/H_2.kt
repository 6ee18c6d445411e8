/*
 * VungleError with code 222 and reason INVALID_WATERFALL_PLACEMENT_ID; the placement id appears in
 * the message and as error item.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class H_2(
    placementId: String?
) : VungleError(
    222,
    Sdk.SDKError.Reason.INVALID_WATERFALL_PLACEMENT_ID,
    "$placementId header bidding status does not match with loadAd parameters",
    placementId
)
