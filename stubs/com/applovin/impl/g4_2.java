// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

public class g4_2 {
    public static void c(g4_2 target, b_2 value) {
    }

    public static class b_2 {
    }
}
