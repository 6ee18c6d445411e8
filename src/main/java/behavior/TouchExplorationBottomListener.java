/*
 * When touch exploration turns on and the behavior's k equals 1, calls the behavior's w on the
 * stored view. When it turns off, only getClass is called on the behavior.
 */
package behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class TouchExplorationBottomListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideBottomViewOnScrollBehavior behavior;
    public final View view;

    public TouchExplorationBottomListener(HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior, View view) {
        this.behavior = hideBottomViewOnScrollBehavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        if (enabled) {
            if (this.behavior.k == 1) {
                this.behavior.w(this.view);
            }
        } else {
            this.behavior.getClass();
        }
    }
}
