/*
 * Opens the gallery's content activity for a tapped grid cell, passing the cell's position as the
 * index_position extra.
 */
package com.mivorio.dev302701.app296566;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
   final Gallery27785  gallery;

   GalleryItemClickListener(Gallery27785 gallery )
   {
      this.gallery = gallery;
   }

   @Override
   public final void onItemClick( AdapterView parent, View view, int position, long id )
   {
      try
      {
         Intent intent = null;
         // The activity class is looked up by name at run time. If it can't be found, the tap does
         // nothing.
         Class classRef = Class.forName("com.mivorio.dev302701.app296566.Gallery27785_Content");

         intent = new Intent( gallery, classRef );
         // With CLEAR_TOP, an instance already in the task is reused and the activities above it
         // are finished.
         intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
         intent.putExtra( "index_position", position );
         gallery.startActivity( intent );
      }
      catch ( ClassNotFoundException e )
      {
      }
   }
}
