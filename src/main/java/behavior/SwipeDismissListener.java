package behavior;

import Q.T_2;
import Q.g0_2;

import R.o_2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissListener implements o_2 {
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    @Override
    public final boolean a(View view) {
        // Returns false without touching the view when w rejects it.
        if (!this.swipeBehavior.w(view)) {
            return false;
        }
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.swipeBehavior.e;
        // With width 300, direction 1 in left-to-right shifts by -300. So does direction 0 in
        // right-to-left. Every other case shifts by +300.
        int offset = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? -view.getWidth() : view.getWidth();
        WeakHashMap<View, g0_2> weakHashMap = T_2.a;
        view.offsetLeftAndRight(offset);
        view.setAlpha(0.0f);
        if (this.swipeBehavior.listener != null) {
            this.swipeBehavior.listener.onDismiss(view);
        }
        return true;
    }
}
