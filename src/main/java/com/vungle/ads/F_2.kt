/*
 * VungleError with invalid-ad-state defaults: code 10042 and the message "Ad state is invalid". It
 * has no reason, item, placement or creative id.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class F_2(
    errorCode: Int = 10042,
    reason: Sdk.SDKError.Reason? = null,
    errorMessage: String = "Ad state is invalid",
    errorItem: String? = null,
    errorPlacementId: String? = null,
    errorCreativeId: String? = null
) : VungleError(
    errorCode,
    reason,
    errorMessage,
    errorItem,
    errorPlacementId,
    errorCreativeId
)
