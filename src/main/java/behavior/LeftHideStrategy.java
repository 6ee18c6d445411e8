/*
 * Hides a view off the left edge. The offset is negated, so a positive distance moves the view
 * left, and that distance is the left margin plus the measured width.
 */
package behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class LeftHideStrategy extends HideStrategy {
    @Override
    public final ViewPropertyAnimator animateOffset(int offset, View view) {
        // Example: an offset of 120 becomes translationX -120.
        return view.animate().translationX(-offset);
    }

    @Override
    public final int getDirection() {
        return 2;
    }

    @Override
    public final <V extends View> int getMarginSize(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin + view.getMeasuredWidth();
    }
}
