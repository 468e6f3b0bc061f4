package com.mivorio.dev302701.app296566;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * A gallery's photo viewer: one page per photo, opened at the intent's index_position.
 */
public abstract class GalleryViewer extends GalleryScreen
{
   /** Whether pages show their title and caption. */
   boolean      visible      = true;
   /** Handed on to each page. */
   int          viewerOption = 0;
   /** Loads the photos of all pages. */
   BitmapLoader loader       = null;
   ViewPager    pager        = null;

   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      loader = BitmapLoader.create( this );
   }

   protected final void showPager( PagerAdapter adapter, BroadcastReceiver receiver )
   {
      setContentView( R.layout.gallery_content );
      pager = ( ViewPager ) findViewById( R.id.pager );
      pager.setAdapter( adapter );
      pager.setCurrentItem( getIntent().getIntExtra( "index_position", 0 ) );
      registerWallpaperReceiver( receiver );
   }

   /**
    * The live page at the position, or null.
    */
   abstract Fragment getFragment( int position );

   /**
    * Shows or hides title and caption on every live page; pages made later take the new value.
    */
   final void toggleVisible()
   {
      visible = !visible;
      for ( int position = 0; position < pager.getAdapter().getCount(); position++ )
      {
         PhotoViewerFragment page = ( PhotoViewerFragment ) getFragment( position );
         if ( page != null )
         {
            page.setTextVisible( visible );
         }
      }
   }
}
