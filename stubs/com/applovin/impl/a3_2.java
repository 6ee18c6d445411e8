// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

public class a3_2 {
    public static Object h(v4_2 value) {
        return value;
    }
}
