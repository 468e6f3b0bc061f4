/*
 * Builds one viewer page from its arguments: title and caption text, and an ImageViewTouch photo
 * loaded through the hosting GalleryViewer's loader. A tap calls the viewer's toggleVisible, which
 * pushes the new flag into each live page through setTextVisible. The flag is stored in the
 * arguments, so it outlasts the page's view.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One viewer page: a zoomable photo from assets with its title and caption. A tap shows or hides
 * the text on all pages; a long press offers the photo as wallpaper.
 */
public final class PhotoViewerFragment extends Fragment
{
   private View text = null;

   /**
    * Pages should be made here, since onCreateView and setTextVisible read the arguments, and
    * getArguments is null for a fragment built without them.
    */
   public static PhotoViewerFragment newInstance( String assetFileName, String title, String caption, boolean visible,
         int viewerOption )
   {
      Bundle args = new Bundle();
      args.putString( "assetFileName", assetFileName );
      args.putString( "title", title );
      args.putString( "caption", caption );
      args.putBoolean( "visible", visible );
      args.putInt( "viewerOption", viewerOption );

      PhotoViewerFragment fragment = new PhotoViewerFragment();
      fragment.setArguments( args );
      return fragment;
   }

   @Override
   public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
   {
      // The cast needs a GalleryViewer host, whose loader, toggleVisible and offerWallpaper are
      // all used below.
      final GalleryViewer viewer = ( GalleryViewer ) getActivity();
      final String assetFileName = getArguments().getString( "assetFileName" );
      View view = inflater.inflate( R.layout.photo_page, container, false );

      text = view.findViewById( R.id.photo_text );
      ( ( TextView ) view.findViewById( R.id.photo_title ) ).setText( getArguments().getString( "title" ) );
      ( ( TextView ) view.findViewById( R.id.photo_caption ) ).setText( getArguments().getString( "caption" ) );
      // Runs after text is found, so the flag from newInstance or a later toggle reaches this new
      // view at once.
      setTextVisible( getArguments().getBoolean( "visible" ) );

      final ImageViewTouch photo = ( ImageViewTouch ) view.findViewById( R.id.photo );
      photo.setOnClickListener( new View.OnClickListener()
      {
         @Override
         public void onClick( View v )
         {
            viewer.toggleVisible();
         }
      } );
      photo.setOnLongClickListener( new View.OnLongClickListener()
      {
         @Override
         public boolean onLongClick( View v )
         {
            viewer.offerWallpaper( assetFileName );
            return true;
         }
      } );

      // A drawable returned here is shown at once with no fade; one handed to the callback fades
      // in.
      BitmapDrawable drawable = viewer.loader.load( assetFileName, new BitmapCallback()
      {
         @Override
         public void onBitmapLoaded( BitmapDrawable loaded )
         {
            photo.setImage( loaded, null, true );
         }
      } );
      if ( drawable != null )
      {
         // The view has no size yet during onCreateView, so setImage keeps the image and shows it
         // after the first layout.
         photo.setImage( drawable, null, false );
      }
      return view;
   }

   /**
    * Kept in the arguments too, so a view made later for this page shows the same.
    */
   final void setTextVisible( boolean visible )
   {
      getArguments().putBoolean( "visible", visible );
      if ( text != null )
      {
         text.setVisibility( visible ? View.VISIBLE : View.GONE );
      }
   }
}
