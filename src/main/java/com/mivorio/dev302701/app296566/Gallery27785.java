/*
 * Opens the 27785 index grid; a long press joins the folder given here with the pressed position's
 * name from the 27785 photo_files array.
 */
package com.mivorio.dev302701.app296566;

import android.os.Bundle;

/**
 * The 27785 index.
 */
public final class Gallery27785 extends GalleryIndex
{
   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      showGrid( new GalleryAdapter( this, this ), new GalleryItemClickListener( this ), new WallpaperReceiver( this ),
            "Gallery27785/gallery_296566_302701_27785/", R.array.Gallery27785_photo_files );
   }
}
