// Stand-in for an ad SDK's error base class, with only the members this project calls.
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

open class VungleError(
    val code: Int,
    val reason: Sdk.SDKError.Reason? = null,
    errorMessage: String? = null,
    val errorItem: String? = null,
    val placementId: String? = null,
    val creativeId: String? = null
) : Exception(errorMessage)
