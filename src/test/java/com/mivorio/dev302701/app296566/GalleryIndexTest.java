/*
 * Robolectric tests of the three gallery index screens, each opened by clicking its row on a
 * freshly launched dashboard. One test checks each grid's three thumbnails and that tapping a cell
 * starts that gallery's viewer at the tapped position. The other long-presses a cell and checks
 * that the full photo becomes the wallpaper. It also checks that only the change the screen asked
 * for is toasted and that settingWallpaper is cleared afterwards.
 */
package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryIndexTest
{
   // Dashboard rows of the three indexes, their viewers, and the colours of their photos.
   static final int[]    ROWS    = { 0, 2, 3 };
   /**
    * Entries line up with ROWS by index; dashboard row 1 has no entry because that row starts a
    * viewer class directly instead of an index.
    */
   static final Class[]  VIEWERS = { Gallery27785_Content.class, Gallery27790_Content.class, Gallery27791_Content.class };
   static final int[][]  COLOURS = { { 0xFFD32F2F, 0xFFF57C00, 0xFFFBC02D }, { 0xFF4FC3F7, 0xFF1A237E, 0xFF00796B },
         { 0xFFE0E0E0, 0xFF9E9E9E, 0xFF424242 } };

   /**
    * The cast fails with a ClassCastException if the clicked row starts an activity that is not a
    * GalleryIndex.
    */
   static GalleryIndex openFromDashboard( int row )
   {
      DashboardHost host = Screens.launch();
      ListView list = ( ListView ) host.findViewById( R.id.dashboard_list );
      list.performItemClick( list.getChildAt( row ), row, row );
      return ( GalleryIndex ) Screens.open( shadowOf( host ).getNextStartedActivity() );
   }

   @Test
   public void eachIndexShowsItsThumbnailsAndOpensTheViewerAtTheTappedCell() throws Exception
   {
      for ( int gallery = 0; gallery < 3; gallery++ )
      {
         GalleryIndex index = openFromDashboard( ROWS[ gallery ] );
         GridView grid = ( GridView ) index.findViewById( R.id.grid );
         assertEquals( 3, grid.getChildCount() );

         for ( int cell = 0; cell < 3; cell++ )
         {
            final ImageView thumbnail = ( ImageView ) grid.getChildAt( cell ).findViewById( R.id.thumbnail );
            // Each thumbnail view is sized to the index's own thumbnailSize on both sides,
            // whatever the bitmap's size.
            assertEquals( index.thumbnailSize, thumbnail.getLayoutParams().width );
            assertEquals( index.thumbnailSize, thumbnail.getLayoutParams().height );
            Screens.waitFor( () -> thumbnail.getDrawable() instanceof BitmapDrawable );
            BitmapDrawable drawable = ( BitmapDrawable ) thumbnail.getDrawable();
            // The thumbnail bitmap is 96 pixels wide, and its pixel at (10, 10) has the colour
            // listed for that cell.
            assertEquals( 96, drawable.getBitmap().getWidth() );
            assertEquals( COLOURS[ gallery ][ cell ], drawable.getBitmap().getPixel( 10, 10 ) );
         }

         grid.performItemClick( grid.getChildAt( 2 ), 2, 2 );
         Intent started = shadowOf( index ).getNextStartedActivity();
         assertEquals( VIEWERS[ gallery ].getName(), started.getComponent().getClassName() );
         // The default of -1 makes a missing index_position extra fail the check instead of
         // reading as position 0.
         assertEquals( 2, started.getIntExtra( "index_position", -1 ) );
      }
   }

   @Test
   public void aLongPressSetsTheFullPhotoAsWallpaperAndOnlyTheAskedChangeIsToasted()
   {
      for ( int gallery = 0; gallery < 3; gallery++ )
      {
         GalleryIndex index = openFromDashboard( ROWS[ gallery ] );
         GridView grid = ( GridView ) index.findViewById( R.id.grid );
         // Toast counts carry over from earlier passes of the loop, so they are reset before each
         // gallery.
         ShadowToast.reset();

         // A change the screen did not ask for shows nothing.
         Wallpapers.broadcastChange();
         assertEquals( 0, ShadowToast.shownToastCount() );

         grid.getOnItemLongClickListener().onItemLongClick( grid, grid.getChildAt( 1 ), 1, 1 );
         Wallpapers.choose();
         assertTrue( index.settingWallpaper );
         // A width of 320, against the thumbnail's 96, shows that the wallpaper is the full photo
         // of cell 1, not its thumbnail.
         assertEquals( 320, Wallpapers.current().getWidth() );
         assertEquals( COLOURS[ gallery ][ 1 ], Wallpapers.current().getPixel( 0, 0 ) );

         // Two changes arrive but only one toast is shown, so only the first change after the
         // request counts, and it also clears settingWallpaper.
         Wallpapers.broadcastChange();
         Wallpapers.broadcastChange();
         assertEquals( 1, ShadowToast.shownToastCount() );
         assertEquals( "Wallpaper set successfully", ShadowToast.getTextOfLatestToast() );
         assertFalse( index.settingWallpaper );
      }
   }
}
