// Stand-in for an ad SDK's internal utility (shrunk name), with only the members this project calls.
package com.vungle.ads.internal.util;

import android.content.Context;

public class a_2 {
    public static void b(Context context, a_2 util) {
    }
}
