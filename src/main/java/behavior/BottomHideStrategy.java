/*
 * Hides a view off the bottom edge by moving it down with translationY. The distance it needs is
 * its bottom margin plus its measured height.
 */
package behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class BottomHideStrategy extends HideStrategy {
    @Override
    public final ViewPropertyAnimator animateOffset(int offset, View view) {
        return view.animate().translationY(offset);
    }

    @Override
    public final int getDirection() {
        // Direction code 1; RightHideStrategy uses 0 and LeftHideStrategy uses 2.
        return 1;
    }

    @Override
    public final <V extends View> int getMarginSize(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.bottomMargin + view.getMeasuredHeight();
    }
}
