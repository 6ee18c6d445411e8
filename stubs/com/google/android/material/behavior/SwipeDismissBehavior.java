// Stand-in for material's SwipeDismissBehavior, used here by its shrunk members: e is the swipe direction, w(view)
// whether the view may be swiped away.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int e;

    public boolean w(View view) {
        return true;
    }
}
