package com.mivorio.dev302701.app296566;

import android.content.BroadcastReceiver;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A gallery's index: a grid of square thumbnails; a tap opens the photo, a long press offers it
 * as wallpaper.
 */
public abstract class GalleryIndex extends GalleryScreen implements AdapterView.OnItemLongClickListener
{
   static final int COLUMNS       = 3;
   /** The side of a grid cell, in pixels. */
   int              thumbnailSize = 0;
   private String   photoFolder   = null;
   private int      photoFilesId  = 0;

   /**
    * Shows the grid; photoFolder and photoFilesId name the full photos, in the order of the
    * index files.
    */
   protected final void showGrid( BaseAdapter adapter, AdapterView.OnItemClickListener clickListener,
         BroadcastReceiver receiver, String photoFolder, int photoFilesId )
   {
      this.photoFolder = photoFolder;
      this.photoFilesId = photoFilesId;
      thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

      setContentView( R.layout.gallery_index );
      GridView grid = ( GridView ) findViewById( R.id.grid );
      grid.setNumColumns( COLUMNS );
      grid.setAdapter( adapter );
      grid.setOnItemClickListener( clickListener );
      grid.setOnItemLongClickListener( this );
      registerWallpaperReceiver( receiver );
   }

   @Override
   public boolean onItemLongClick( AdapterView parent, View view, int position, long id )
   {
      offerWallpaper( photoFolder + getResources().getStringArray( photoFilesId )[ position ] );
      return true;
   }
}
