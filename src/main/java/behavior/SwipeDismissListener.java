/*
 * Accessibility dismiss action. If the behavior's w returns true for the view, it shifts the view
 * one full width sideways, sets its alpha to zero and notifies the dismiss listener if one is set.
 */
package behavior;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissListener implements AccessibilityViewCommand {
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        if (!this.swipeBehavior.w(view)) {
            // If w rejects the view, the method returns false and leaves the view untouched.
            return false;
        }
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = this.swipeBehavior.e;
        // Direction 0 under RTL, or direction 1 under LTR, moves the view left; every other case
        // moves it right. Example: width 300, direction 1 and LTR give -300.
        int offset = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? -view.getWidth() : view.getWidth();
        view.offsetLeftAndRight(offset);
        view.setAlpha(0.0f);
        if (this.swipeBehavior.listener != null) {
            this.swipeBehavior.listener.onDismiss(view);
        }
        return true;
    }
}
