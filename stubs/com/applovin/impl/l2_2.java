// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;

public class l2_2 {
    public static void n(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
    }
}
