// Stand-in for androidx core's ViewCompat internals (shrunk): the map of views to their property animators.
package Q;

import android.view.View;

import java.util.WeakHashMap;

public final class T_2 {
    public static WeakHashMap<View, g0_2> a = new WeakHashMap<>();
}
