/*
 * Displays an image file given by path and offers two actions on it: setting it as the wallpaper
 * after the user picks a target in WallPaperSetOptionDialog, or saving it to the gallery. Each
 * action reports a Boolean through a ResultCallback that toasts a success or failure message.
 */
package com.main.minimal_wallpaper

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import callbacks.ResultCallback
import com.bumptech.glide.Glide
import com.main.Utils.saveToGalleryTask
import com.main.Utils.setWallpaperAsync
import java.io.File

/** Shows the image at "wlp_path", sets it as the wallpaper or saves it to the gallery. */
class AddWallpaperActivity : EdgeToEdgeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_wallpaper_activity)
        // A missing extra falls back to an empty path rather than null.
        val path = intent.getStringExtra("wlp_path") ?: ""
        Glide.with(this).load(File(path)).into(findViewById<ImageView>(R.id.full_img))

        findViewById<android.view.View>(R.id.btnSet).setOnClickListener {
            WallPaperSetOptionDialog.newInstance(object : ResultCallback<Int?> {
                override fun onResult(result: Int?) {
                    // The dialog hands back the index of the tapped item as the target; the
                    // non-null assertion throws if it ever reports null.
                    setWallpaperAsync(path, result!!, this@AddWallpaperActivity, toastResult(R.string.successfully_set, R.string.failed_to_set))
                }
            }).show(supportFragmentManager, "WallpaperChoiceDialog")
        }
        findViewById<android.view.View>(R.id.btnSave).setOnClickListener {
            saveToGalleryTask(path, toastResult(R.string.saved_to_gallery, R.string.failed_to_save))
        }
    }

    /**
     * The same callback shape serves both actions; true shows the success string and false the
     * failure string.
     */
    private fun toastResult(success: Int, failure: Int) = object : ResultCallback<Boolean> {
        override fun onResult(result: Boolean) {
            Toast.makeText(this@AddWallpaperActivity, if (result) success else failure, Toast.LENGTH_LONG).show()
        }
    }
}
