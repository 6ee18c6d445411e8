// Stand-in for an ad SDK's native ad event listener, only used as a type here.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
