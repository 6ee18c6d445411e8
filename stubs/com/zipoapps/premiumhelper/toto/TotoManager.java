// Stand-in for the monetisation SDK's remote-config manager: a() hands back the value it was given.
package com.zipoapps.premiumhelper.toto;

public class TotoManager {
    public Object value;

    public static Object a(TotoManager manager) {
        return manager.value;
    }
}
