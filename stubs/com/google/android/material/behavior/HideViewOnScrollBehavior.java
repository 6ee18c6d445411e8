// Stand-in for material's HideViewOnScrollBehavior (only in a material release that does not link here), used by its
// shrunk members: m the running animator, c the accessibility manager, d its touch-exploration listener, e whether
// touch exploration matters, l the scroll state, x(view) slides the view in.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityManager;

import behavior.TouchExplorationListener;

public class HideViewOnScrollBehavior {
    public ViewPropertyAnimator m;
    public AccessibilityManager c;
    public TouchExplorationListener d;
    public boolean e;
    public int l;

    public void x(View view) {
    }
}
