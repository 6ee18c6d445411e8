// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

public class r1_2 {
    public static void j(r1_2 target) {
    }
}
