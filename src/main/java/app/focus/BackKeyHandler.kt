package app.focus

import android.view.View

class BackKeyHandler(
    val view: KeyAwareRecyclerView
) {
    var listener: OnBackClickListener? = null

    /** Makes the view focusable and focused while a listener is set, so that it receives key events. */
    fun update() {
        // With no listener or no window focus, nothing changes, and focusability set earlier
        // stays.
        if (listener != null) {
            if (view.hasWindowFocus()) {
                view.setFocusable(true)
                view.setFocusableInTouchMode(true)
                if (view.isShown) {
                    view.requestFocus()
                    return
                }
                // If the view is hidden but still holds focus, focus moves upward from the root so
                // it leaves this view.
                if (view.hasFocus()) {
                    view.rootView?.requestFocus(View.FOCUS_UP)
                }
            }
        }
    }

    interface OnBackClickListener {
        /** Called when the back key is released; returns whether it was handled. */
        fun onBackClick(): Boolean
    }

}
