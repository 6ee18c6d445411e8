// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void d(b_2 target) {
        }
    }
}
