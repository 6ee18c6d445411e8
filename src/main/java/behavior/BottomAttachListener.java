/*
 * Bottom-edge counterpart of AttachStateListener. On window detach, removes the behavior's
 * TouchExplorationBottomListener i from accessibility manager h and sets i to null, so the manager
 * stops calling back for a view that has left its window.
 */
package behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomAttachListener implements View.OnAttachStateChangeListener {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomAttachListener(HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior) {
        this.behavior = hideBottomViewOnScrollBehavior;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = this.behavior;
        TouchExplorationBottomListener touchExplorationStateChangeListener = hideBottomViewOnScrollBehavior.i;
        if (touchExplorationStateChangeListener != null) {
            AccessibilityManager accessibilityManager = hideBottomViewOnScrollBehavior.h;
            // If h is null, i is left in place and nothing is removed; if i is null, the whole
            // step is skipped.
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                this.behavior.i = null;
            }
        }
    }
}
