// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

public class b7_2 {
    public static Object n1(b7_2 owner, v4_2 value) {
        return value;
    }
}
