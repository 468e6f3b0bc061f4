/*
 * Grid adapter over file names listed in a string-array resource of the gallery, showing each as a
 * square thumbnail loaded from the asset directory. getView reuses cells through a holder kept in
 * the view's tag and sizes the image to the gallery's thumbnail size. It then asks the bitmap
 * loader for the asset path: a cached bitmap is set at once, and otherwise the loader queues the
 * path and the cell's callback is given the result later. Positions double as item ids.
 */
package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class GalleryAdapter extends BaseAdapter
{
   private final LayoutInflater inflater;
   private BitmapLoader         loader  = null;
   private Context              context = null;
   final Gallery27785           gallery;
   int                          photoIndexArrayId = 0;
   Resources                    resources         = null;
   String[]                     fileNames         = null;

   public GalleryAdapter( Gallery27785 gallery, Context context )
   {
      this.gallery = gallery;
      this.photoIndexArrayId = R.array.Gallery27785_photo_index_files;

      // Resources come from the gallery, while the inflater and the bitmap loader come from the
      // given context. The file list is read here, in the constructor.
      this.resources = gallery.getResources();
      fileNames = resources.getStringArray( this.photoIndexArrayId );
      this.context = context;
      inflater = LayoutInflater.from( context );
      loader = BitmapLoader.create( context );
   }

   @Override
   public final int getCount()
   {
      return fileNames.length;
   }

   @Override
   public final Object getItem( int position )
   {
      return null;
   }

   @Override
   public final long getItemId( int position )
   {
      return position;
   }

   @Override
   public final View getView( int index, View convertView, ViewGroup parent )
   {
      View view = null;

      // A negative index returns null instead of a view.
      if ( index < 0 )
      {
      }
      else
      {
         view = convertView;

         if ( view == null )
         {
            if ( inflater != null )
            {
               view = inflater.inflate( R.layout.index_grid_entry, parent, false );
               if ( view != null )
               {
                  GalleryViewHolder viewHolder = new GalleryViewHolder();
                  viewHolder.thumbnail = ( ImageView ) view.findViewById( R.id.thumbnail );
                  // The size is set only when a cell is first inflated; reused cells keep the size
                  // they were built with.
                  viewHolder.thumbnail.setLayoutParams( new LinearLayout.LayoutParams( gallery.thumbnailSize, gallery.thumbnailSize ) );
                  view.setTag( viewHolder );
               }
            }
            else
            {
               view = null;
            }
         }

         if ( view != null )
         {
            GalleryViewHolder viewHolder = ( GalleryViewHolder ) view.getTag();

            if ( viewHolder != null )
            {
               if ( viewHolder.thumbnail != null )
               {
                  // The asset path is the fixed directory plus the listed file name, and it serves
                  // as both the cache key and the tag.
                  String thumbnailName = "Gallery27785/gallery_296566_302701_27785/" + fileNames[ index ];

                  ThumbnailLoadCallback callback = new ThumbnailLoadCallback( viewHolder.thumbnail, thumbnailName );
                  // The tag names the path this cell is now waiting for. It is cleared when a
                  // cached bitmap is set directly below.
                  viewHolder.thumbnail.setTag( thumbnailName );
                  // A drawable comes back only for a path already cached. Otherwise the load is
                  // queued and null is returned, leaving the cell's current image in place for
                  // now.
                  BitmapDrawable drawable = loader.load( thumbnailName, callback );

                  if ( drawable != null )
                  {
                     viewHolder.thumbnail.setImageDrawable( drawable );
                     viewHolder.thumbnail.setTag( null );
                  }
               }
            }
         }
      }

      return view;
   }
}
