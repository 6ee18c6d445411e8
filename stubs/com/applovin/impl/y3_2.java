// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

public class y3_2 {
    public static void l(y3_2 target) {
    }
}
