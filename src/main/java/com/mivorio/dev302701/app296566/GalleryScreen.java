package com.mivorio.dev302701.app296566;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the index and viewer screens share: setting a photo as wallpaper, and the receiver that
 * reports the change this screen asked for.
 */
public abstract class GalleryScreen extends FragmentActivity
{
   /** Set while a wallpaper change this screen asked for has not been reported yet. */
   boolean                   settingWallpaper  = false;
   private BroadcastReceiver wallpaperReceiver = null;

   /**
    * Registers the screen's receiver for wallpaper changes until the screen is destroyed.
    */
   protected final void registerWallpaperReceiver( BroadcastReceiver receiver )
   {
      wallpaperReceiver = receiver;
      registerReceiver( receiver, new IntentFilter( Intent.ACTION_WALLPAPER_CHANGED ) );
   }

   @Override
   protected void onDestroy()
   {
      if ( wallpaperReceiver != null )
      {
         unregisterReceiver( wallpaperReceiver );
      }
      super.onDestroy();
   }

   /**
    * Called by the receiver once the asked-for change has come.
    */
   final void onWallpaperChanged()
   {
      settingWallpaper = false;
   }

   /**
    * Offers "Set as wallpaper" for the photo at the asset path.
    */
   final void offerWallpaper( final String assetPath )
   {
      CharSequence[] items = { getString( R.string.set_as_wallpaper ) };
      new AlertDialog.Builder( this ).setItems( items, new DialogInterface.OnClickListener()
      {
         @Override
         public void onClick( DialogInterface dialog, int which )
         {
            setWallpaper( assetPath );
         }
      } ).show();
   }

   final void setWallpaper( String assetPath )
   {
      // Set first: the system reports the change while setStream runs or right after it.
      settingWallpaper = true;
      try
      {
         InputStream inputStream = getAssets().open( assetPath );
         try
         {
            WallpaperManager.getInstance( this ).setStream( inputStream );
         }
         finally
         {
            inputStream.close();
         }
      }
      catch ( IOException e )
      {
         settingWallpaper = false;
      }
   }
}
