// Stand-in for an ad SDK's internal ad class (shrunk name), with only the members this project calls.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b_2 {
    public static Object A(b_2 owner, v4_2 value) {
        return value;
    }

    public static Object e(b_2 owner, v4_2 value) {
        return value;
    }

    public static Object I(v4_2 value) {
        return value;
    }

    public static Object u(v4_2 value) {
        return value;
    }
}
