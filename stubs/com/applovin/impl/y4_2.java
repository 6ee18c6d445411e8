// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

public class y4_2 {
    public static void e(y4_2 target, a3_2 value) {
    }
}
