/*
 * Sends each view click down one path chosen by kind. Kind 0 broadcasts the wallpaper fragment's
 * current image id app-wide, and any other kind passes the click and the view to a static handler
 * on the target.
 */
package app.fragments;

import android.view.View;

import com.main.Utils.Image;
import com.main.minimal_wallpaper.App;
import com.vungle.ads.L_2;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which of the merged bodies onClick() runs
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WallpaperItemFragment wallpaperItemFragment = (WallpaperItemFragment) this.target;
                Image image = wallpaperItemFragment.image;
                // With no image set, the click is dropped and no broadcast is sent.
                if (image != null) {
                    int id = image.getId();
                    App.instance.sendDataBroadcast(id, "ACTION_WALLPAPER_FRAGMENT_CLICKED");
                    return;
                }
                return;
            default:
                L_2.c((L_2) this.target, view);
                return;
        }
    }
}
