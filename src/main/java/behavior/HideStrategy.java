/*
 * Per-edge rules for hiding a view: how to animate it by an offset, which direction code the edge
 * has, and how far the view must move.
 */
package behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class HideStrategy {
    public abstract ViewPropertyAnimator animateOffset(int offset, View view);

    public abstract int getDirection();

    public abstract <V extends View> int getMarginSize(V view, ViewGroup.MarginLayoutParams marginLayoutParams);
}
