// Stand-in for an ad SDK's internal key-value store (shrunk name), with only the members this project calls.
package com.applovin.impl.sdk;

import java.util.HashMap;
import java.util.Map;

public class o_2 {
    public final Map<String, String> values = new HashMap<>();

    public void a(String key, String value) {
        values.put(key, value);
    }
}
