// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.monetization.ads.mediation.banner;

public class e_2 {
    public static void b(d_2 target) {
    }
}
