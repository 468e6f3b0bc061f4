/*
 * Broadcast receiver for the grid screen. When a broadcast arrives while the screen's
 * settingWallpaper flag is set, it shows a long success toast and calls onWallpaperChanged.
 */
package com.mivorio.dev302701.app296566;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery27790WallpaperReceiver extends BroadcastReceiver {
    final Gallery27790 gallery;

    Gallery27790WallpaperReceiver(Gallery27790 gallery) {
        this.gallery = gallery;
    }

    public final void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the flag is clear are ignored.
        if (this.gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.gallery.onWallpaperChanged();
        }
    }
}
