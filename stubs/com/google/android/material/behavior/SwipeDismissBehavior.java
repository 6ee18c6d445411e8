// Stand-in for material's SwipeDismissBehavior, used here by its shrunk members: e is the swipe direction, w(view)
// whether the view may be swiped away, listener the owner told when a view is dismissed.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public int e;
    public OnDismissListener listener;

    public boolean w(View view) {
        return true;
    }
}
