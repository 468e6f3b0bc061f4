/*
 * Receives broadcasts for the gallery. Only while the gallery marks a wallpaper change as in
 * progress does it show a success toast and tell the gallery; any other time the broadcast is
 * ignored.
 */
package com.mivorio.dev302701.app296566;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver extends BroadcastReceiver
{
   final Gallery27785  gallery;

   WallpaperReceiver(Gallery27785 gallery )
   {
      this.gallery = gallery;
   }

   @Override
   public final void onReceive( Context context, Intent intent )
   {
      if ( gallery.settingWallpaper )
      {
         Toast.makeText( context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG ).show();
         gallery.onWallpaperChanged();
      }
   }

}
