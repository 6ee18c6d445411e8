/*
 * A RecyclerView that reports a released back key to the listener held in its BackKeyHandler.
 * Setting a listener makes the view take focus before its children. Each window-focus gain or
 * visibility change asks the handler to refocus the view, so back keys keep reaching onKeyPreIme.
 */
package app.focus

import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class KeyAwareRecyclerView : RecyclerView {
    val backHandler = BackKeyHandler(this)

    constructor(context: l.c_2) : super(context, null, 0)

    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val handler = backHandler
        // Track the back key press and report its release to the listener
        val handled = if (handler.listener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                // Tracking starts only on the first down press, where repeatCount is 0, and it is
                // what lets the matching up event report isTracking.
                handler.view.keyDispatcherState?.startTracking(event, handler)
                true
            } else if (event.action == KeyEvent.ACTION_UP) {
                handler.view.keyDispatcherState?.handleUpEvent(event)
                if (event.isTracking && !event.isCanceled) {
                    handler.listener!!.onBackClick()
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        // Unhandled keys, and all keys while no listener is set, fall through to the default
        // handling.
        return handled || super.onKeyPreIme(keyCode, event)
    }

    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            backHandler.update()
        }
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        backHandler.update()
    }

    open fun setOnBackClickListener(listener: BackKeyHandler.OnBackClickListener?) {
        setDescendantFocusability(
                if (listener != null) {
                    FOCUS_BEFORE_DESCENDANTS
                } else {
                    FOCUS_AFTER_DESCENDANTS
                }
        )
        backHandler.apply {
            this.listener = listener
            update()
        }
    }
}
