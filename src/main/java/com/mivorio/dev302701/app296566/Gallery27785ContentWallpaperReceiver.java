/*
 * Answers wallpaper-changed broadcasts for the 27785 content screen. When that screen has its own
 * change pending, it shows a success toast and tells the screen the change has come.
 */
package com.mivorio.dev302701.app296566;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery27785ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery27785_Content content;

    Gallery27785ContentWallpaperReceiver(Gallery27785_Content content) {
        this.content = content;
    }

    public final void onReceive(Context context, Intent intent) {
        // Changes the screen did not ask for pass silently.
        if (this.content.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.content.onWallpaperChanged();
        }
    }
}
