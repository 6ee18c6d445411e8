// Stand-in for a Firebase registrar's component factories (shrunk names), with only the members this project calls.
package com.google.firebase.datatransport;

import l2.u_2;

public class TransportRegistrar {
    public static Object a(u_2 container) {
        return container;
    }

    public static Object b(u_2 container) {
        return container;
    }
}
