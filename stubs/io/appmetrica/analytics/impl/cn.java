// Stand-in for an analytics SDK's internal class (shrunk name), with only the members this project calls.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public class cn {
    public static Object b(Activity activity) {
        return activity;
    }
}
