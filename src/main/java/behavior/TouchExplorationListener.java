/*
 * When touch exploration turns on, calls the behavior's x on the stored view, but only if the
 * behavior's e is set and its l equals 1. Turning it off does nothing.
 */
package behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideViewOnScrollBehavior behavior;
    public final View view;

    public TouchExplorationListener(HideViewOnScrollBehavior hideViewOnScrollBehavior, View view) {
        this.behavior = hideViewOnScrollBehavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        HideViewOnScrollBehavior hideViewOnScrollBehavior = this.behavior;
        // All three conditions must hold; with e false, nothing happens even when exploration
        // turns on and l is 1.
        if (hideViewOnScrollBehavior.e && enabled && hideViewOnScrollBehavior.l == 1) {
            this.behavior.x(this.view);
        }
    }
}
