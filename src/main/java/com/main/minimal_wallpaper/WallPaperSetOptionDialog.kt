/*
 * A list dialog that passes the position of the tapped item to a callback supplied through
 * newInstance.
 */
package com.main.minimal_wallpaper

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import callbacks.ResultCallback

/** Asks where the wallpaper goes: 0 home screen, 1 lock screen, 2 both, and hands the choice on. */
class WallPaperSetOptionDialog : DialogFragment() {
    /**
     * Set only by newInstance; while it is null, the safe call drops the choice.
     */
    private var callback: ResultCallback<Int?>? = null

    /**
     * setItems closes the dialog on a tap and passes which, the tapped position in
     * wallpaper_targets.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.set_wallpaper_on)
            .setItems(R.array.wallpaper_targets) { _, which -> callback?.onResult(which) }
            .create()
    }

    companion object {
        fun newInstance(callback: ResultCallback<Int?>): WallPaperSetOptionDialog {
            val dialog = WallPaperSetOptionDialog()
            dialog.callback = callback
            return dialog
        }
    }
}
