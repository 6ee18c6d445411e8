// Stand-in for a Firebase registrar's component factory (shrunk name), with only the members this project calls.
package com.google.firebase.analytics.connector.internal;

import l2.u_2;

public class AnalyticsConnectorRegistrar {
    public static Object zza(u_2 container) {
        return container;
    }
}
