// Stand-in for a performance SDK's config class (shrunk member name), with only the members this project calls.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static void b(RemoteConfigManager manager, Boolean value) {
    }
}
