/*
 * On each click, reads the fragment's image and, if one is set, broadcasts its id app-wide with
 * the wallpaper-fragment-clicked action, just as ClickDispatcher does for kind 0.
 */
package app.fragments;

import android.view.View;

import com.main.Utils.Image;
import com.main.minimal_wallpaper.App;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperItemFragment fragment;

    public WallpaperClickListener(WallpaperItemFragment wallpaperItemFragment) {
        this.fragment = wallpaperItemFragment;
    }

    @Override
    public final void onClick(View view) {
        // The image is read at click time, not at construction, so an image assigned later is
        // still picked up.
        Image image = this.fragment.image;
        if (image != null) {
            int id = image.getId();
            App.instance.sendDataBroadcast(id, "ACTION_WALLPAPER_FRAGMENT_CLICKED");
        }
    }
}
