// Stand-in for a Firebase registrar's component factory (shrunk name), with only the members this project calls.
package com.google.firebase.remoteconfig;

import l2.t_2;
import l2.u_2;

public class RemoteConfigRegistrar {
    public static Object a(t_2<?> qualified, u_2 container) {
        return container;
    }
}
