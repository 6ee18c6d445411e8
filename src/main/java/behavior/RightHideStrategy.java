/*
 * Hides a view off the right edge with a positive translationX. The distance is the right margin
 * plus the measured width, and the direction code is 0.
 */
package behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class RightHideStrategy extends HideStrategy {
    @Override
    public final ViewPropertyAnimator animateOffset(int offset, View view) {
        return view.animate().translationX(offset);
    }

    @Override
    public final int getDirection() {
        return 0;
    }

    @Override
    public final <V extends View> int getMarginSize(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Example: rightMargin 16 and a measured width of 200 give 216.
        return marginLayoutParams.rightMargin + view.getMeasuredWidth();
    }
}
