// Stand-in for material's HideBottomViewOnScrollBehavior, used here by its shrunk members: l the running animator,
// h the accessibility manager, i its touch-exploration listener, k the scroll state, w(view) slides the view in.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityManager;

import behavior.TouchExplorationBottomListener;

public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator l;
    public AccessibilityManager h;
    public TouchExplorationBottomListener i;
    public int k;

    public void w(View view) {
    }
}
