/*
 * When the view leaves its window, unregisters the behavior's touch-exploration listener d from
 * accessibility manager c and then clears d. Attaching does nothing. d holds a
 * TouchExplorationListener, so the manager stops calling back for a detached view.
 */
package behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final HideViewOnScrollBehavior behavior;

    public AttachStateListener(HideViewOnScrollBehavior hideViewOnScrollBehavior) {
        this.behavior = hideViewOnScrollBehavior;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        HideViewOnScrollBehavior hideViewOnScrollBehavior = this.behavior;
        TouchExplorationListener touchExplorationStateChangeListener = hideViewOnScrollBehavior.d;
        if (touchExplorationStateChangeListener != null) {
            AccessibilityManager accessibilityManager = hideViewOnScrollBehavior.c;
            // d is cleared only after it has been removed; if c is null, d stays set and the
            // detach does nothing.
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                this.behavior.d = null;
            }
        }
    }
}
