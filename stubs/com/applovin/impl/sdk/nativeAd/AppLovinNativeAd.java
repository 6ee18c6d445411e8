// Stand-in for an ad SDK's native ad, only used as a type here.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAd {
}
