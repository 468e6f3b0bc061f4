/*
 * Robolectric tests of the photo viewers, each opened straight from an intent carrying
 * index_position. The helpers find a pager page's view through getFragment and wait for a page's
 * ImageViewTouch to hold a loaded bitmap. The tests check the page shown at the start and its
 * text, and that a swipe moves to the next page. Tapping hides or shows the title and caption on
 * every live page and on pages made later. Finally, a long press on the photo sets it as the
 * wallpaper, and only that change is toasted.
 */
package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest
{
   static GalleryViewer open( Class viewer, int position )
   {
      Intent intent = new Intent( RuntimeEnvironment.getApplication(), viewer ).putExtra( "index_position", position );
      return ( GalleryViewer ) Screens.open( intent );
   }

   /**
    * getFragment may return null for a page the pager has not kept, which makes this call throw a
    * NullPointerException.
    */
   static View page( GalleryViewer viewer, int position )
   {
      return viewer.getFragment( position ).getView();
   }

   static ImageViewTouch loadedPhoto( GalleryViewer viewer, int position ) throws Exception
   {
      final ImageViewTouch photo = ( ImageViewTouch ) page( viewer, position ).findViewById( R.id.photo );
      Screens.waitFor( () -> photo.getDrawable() instanceof BitmapDrawable );
      return photo;
   }

   static String text( View page, int id )
   {
      return ( ( TextView ) page.findViewById( id ) ).getText().toString();
   }

   @Test
   public void eachViewerOpensAtThePositionAndASwipeShowsTheNext() throws Exception
   {
      Class[] viewers = { Gallery27785_Content.class, Gallery27789_Content.class, Gallery27790_Content.class, Gallery27791_Content.class };
      String[][] titles = { { "Orange", "Yellow" }, { "Green", "Olive" }, { "Navy", "Teal" }, { "Mid grey", "Dark grey" } };
      int[] colours = { 0xFFF57C00, 0xFF388E3C, 0xFF1A237E, 0xFF9E9E9E };

      for ( int gallery = 0; gallery < 4; gallery++ )
      {
         GalleryViewer viewer = open( viewers[ gallery ], 1 );
         // At position 1 the page shows the first title listed for its gallery.
         assertEquals( 1, viewer.pager.getCurrentItem() );
         View page = page( viewer, 1 );
         assertEquals( titles[ gallery ][ 0 ], text( page, R.id.photo_title ) );
         // The caption is built from the title in lower case with spaces made hyphens: for "Mid
         // grey" the test expects "A plain mid-grey placeholder".
         assertEquals( "A plain " + titles[ gallery ][ 0 ].toLowerCase().replace( ' ', '-' ) + " placeholder",
               text( page, R.id.photo_caption ) );
         assertTrue( page.findViewById( R.id.photo_caption ).isShown() );
         ImageViewTouch photo = loadedPhoto( viewer, 1 );
         assertEquals( colours[ gallery ], ( ( BitmapDrawable ) photo.getDrawable() ).getBitmap().getPixel( 5, 5 ) );

         // A swipe to the left, as a finger makes it on the pager.
         long down = SystemClock.uptimeMillis();
         // The finger moves left from x 280 to 40 in four 60-pixel steps, 20 ms apart, and lifts
         // at 100 ms; this is fast and far enough for the pager to settle on page 2.
         for ( int step = 0; step <= 4; step++ )
         {
            Gestures.send( viewer.pager, down, down + 20 * step, step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                  new float[] { 280 - 60 * step, 200 } );
         }
         Gestures.send( viewer.pager, down, down + 100, MotionEvent.ACTION_UP, new float[] { 40, 200 } );
         Gestures.idle( 1000 );
         assertEquals( 2, viewer.pager.getCurrentItem() );
         assertEquals( titles[ gallery ][ 1 ], text( page( viewer, 2 ), R.id.photo_title ) );
      }
   }

   @Test
   public void aTapHidesTitleAndCaptionOnEveryLivePageAndASecondShowsThem() throws Exception
   {
      GalleryViewer viewer = open( Gallery27790_Content.class, 1 );
      ImageViewTouch photo = loadedPhoto( viewer, 1 );

      // One tap clears visible and hides photo_text on pages 0 to 2, all three of which the pager
      // keeps around page 1.
      Gestures.tap( photo, 100, 100 );
      assertFalse( viewer.visible );
      for ( int position = 0; position < 3; position++ )
      {
         assertEquals( View.GONE, page( viewer, position ).findViewById( R.id.photo_text ).getVisibility() );
      }

      // A page made later takes the current choice.
      viewer.pager.setCurrentItem( 2, false );
      // After the jump to page 2, page 0 is no longer kept, so it must be built anew on the way
      // back.
      Gestures.idle( 100 );
      assertNull( viewer.getFragment( 0 ) );
      viewer.pager.setCurrentItem( 0, false );
      Gestures.idle( 100 );
      // The rebuilt page 0 starts with its title hidden because it takes the viewer's current
      // choice.
      assertFalse( page( viewer, 0 ).findViewById( R.id.photo_title ).isShown() );

      // A tap on any page shows the text again on all live pages, here pages 0 and 1.
      Gestures.tap( loadedPhoto( viewer, 0 ), 100, 100 );
      assertTrue( viewer.visible );
      assertTrue( page( viewer, 0 ).findViewById( R.id.photo_title ).isShown() );
      assertTrue( page( viewer, 1 ).findViewById( R.id.photo_caption ).isShown() );
   }

   @Test
   public void aLongPressOnThePhotoSetsItAsWallpaper() throws Exception
   {
      Class[] viewers = { Gallery27785_Content.class, Gallery27789_Content.class, Gallery27790_Content.class, Gallery27791_Content.class };
      // These are the colours of each gallery's photo at position 0, the page that is
      // long-pressed.
      int[] colours = { 0xFFD32F2F, 0xFFAFB42B, 0xFF4FC3F7, 0xFFE0E0E0 };

      for ( int gallery = 0; gallery < 4; gallery++ )
      {
         GalleryViewer viewer = open( viewers[ gallery ], 0 );
         // Toasts from earlier galleries are reset so that the count below covers only this
         // viewer.
         ShadowToast.reset();
         Wallpapers.broadcastChange();
         assertEquals( 0, ShadowToast.shownToastCount() );

         Gestures.longPress( loadedPhoto( viewer, 0 ), 100, 100 );
         Wallpapers.choose();
         assertTrue( viewer.settingWallpaper );
         assertEquals( colours[ gallery ], Wallpapers.current().getPixel( 0, 0 ) );

         // Two changes arrive but only one toast is shown, and settingWallpaper is cleared after
         // the change the viewer asked for.
         Wallpapers.broadcastChange();
         Wallpapers.broadcastChange();
         assertEquals( 1, ShadowToast.shownToastCount() );
         assertEquals( "Wallpaper set successfully", ShadowToast.getTextOfLatestToast() );
         assertFalse( viewer.settingWallpaper );
      }
   }
}
