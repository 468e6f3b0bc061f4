package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The wallpaper offer and what the system does around it.
 */
final class Wallpapers
{
   /** Picks "Set as wallpaper" in the dialog that was offered. */
   static void choose()
   {
      AlertDialog dialog = ( AlertDialog ) ShadowAlertDialog.getLatestAlertDialog();
      assertEquals( "Set as wallpaper", dialog.getListView().getAdapter().getItem( 0 ).toString() );
      dialog.getListView().performItemClick( null, 0, 0 );
      shadowOf( Looper.getMainLooper() ).idle();
   }

   static Bitmap current()
   {
      return shadowOf( WallpaperManager.getInstance( RuntimeEnvironment.getApplication() ) ).getBitmap( WallpaperManager.FLAG_SYSTEM );
   }

   /** What the system sends after any wallpaper change; Robolectric does not send it. */
   static void broadcastChange()
   {
      RuntimeEnvironment.getApplication().sendBroadcast( new Intent( Intent.ACTION_WALLPAPER_CHANGED ) );
      shadowOf( Looper.getMainLooper() ).idle();
   }
}
