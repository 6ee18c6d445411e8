// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.vungle.ads;

import android.view.View;

public class L_2 {
    public static void c(L_2 target, View view) {
    }
}
