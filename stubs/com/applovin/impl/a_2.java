// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.applovin.impl;

public class a_2 {
    public void b() {
    }
}
