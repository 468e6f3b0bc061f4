/*
 * Robolectric tests of the launcher screen, each starting from a fresh DashboardHost built by
 * Screens.launch. The first two read the four list rows: titles, subtitles and thumbnails, then
 * which activity a tap on each row starts. The last two drive the main looper's clock to check
 * when the top item of dashboard_items slides away. They also check that an item shown with NONE,
 * or any item once the system animator scale is zero, stays visible.
 */
package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardHostTest
{
   @Test
   public void launcherListsTheGalleriesWithTheirThumbnails() throws Exception
   {
      DashboardHost host = Screens.launch();
      ListView list = ( ListView ) host.findViewById( R.id.dashboard_list );
      String[] titles = { "Warm colours", "Greens", "Blues", "Greys" };
      int[] colours = { 0xFFF57C00, 0xFF388E3C, 0xFF1A237E, 0xFF9E9E9E };
      // getChildCount counts only the rows the ListView has laid out, so all four rows must fit on
      // the Robolectric screen.
      assertEquals( 4, list.getChildCount() );

      for ( int row = 0; row < 4; row++ )
      {
         final ImageView thumbnail = ( ImageView ) list.getChildAt( row ).findViewById( R.id.dashboard_thumbnail );
         TextView subtitle = ( TextView ) list.getChildAt( row ).findViewById( R.id.dashboard_subtitle );
         assertEquals( titles[ row ], ( ( TextView ) list.getChildAt( row ).findViewById( R.id.dashboard_title ) ).getText().toString() );
         // Only the second row hides its subtitle; the other three show theirs.
         assertEquals( row == 1 ? View.GONE : View.VISIBLE, subtitle.getVisibility() );
         // Thumbnails arrive from a loader thread, so waitFor sleeps and runs the main looper up
         // to 500 times, 10 ms apart, until the ImageView holds a BitmapDrawable.
         Screens.waitFor( () -> thumbnail.getDrawable() instanceof BitmapDrawable );
         assertEquals( colours[ row ], ( ( BitmapDrawable ) thumbnail.getDrawable() ).getBitmap().getPixel( 0, 0 ) );
      }
      assertEquals( "Red, orange and yellow", ( ( TextView ) list.getChildAt( 0 ).findViewById( R.id.dashboard_subtitle ) ).getText().toString() );
   }

   @Test
   public void aTapOnARowOpensItsGallery()
   {
      DashboardHost host = Screens.launch();
      ListView list = ( ListView ) host.findViewById( R.id.dashboard_list );
      Class[] opened = { Gallery27785.class, Gallery27789_Content.class, Gallery27790.class, Gallery27791.class };

      for ( int row = 0; row < 4; row++ )
      {
         // Position and id are both the row. Each getNextStartedActivity call takes the next
         // recorded intent, so every pass checks the intent started by its own click.
         list.performItemClick( list.getChildAt( row ), row, row );
         Intent started = shadowOf( host ).getNextStartedActivity();
         assertEquals( opened[ row ].getName(), started.getComponent().getClassName() );
      }
   }

   @Test
   public void theBannerSlidesOutAfterTwentySecondsAndIsHidden()
   {
      DashboardHost host = Screens.launch();
      View banner = ( ( ViewGroup ) host.findViewById( R.id.dashboard_items ) ).getChildAt( 0 );
      assertNotNull( banner );
      assertTrue( banner.isShown() );

      // Nineteen simulated seconds must leave the banner with no animation attached; two more pass
      // the twenty-second mark, and the animation's end hides the banner.
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 19 ) );
      assertEquals( null, banner.getAnimation() );
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 2 ) );
      assertEquals( View.GONE, banner.getVisibility() );
   }

   @Test
   public void anItemStaysWhenShownWithNoneOrWhenAnimationsAreOff()
   {
      DashboardHost host = Screens.launch();
      ViewGroup items = ( ViewGroup ) host.findViewById( R.id.dashboard_items );
      // The new banner becomes the second child. After 30 seconds the launch banner at child 0 has
      // slid away, but the NONE banner is still visible.
      assertTrue( new DashboardBanner().show( host, items, SlideDirection.NONE ) );
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 30 ) );
      assertEquals( View.GONE, items.getChildAt( 0 ).getVisibility() );
      assertEquals( View.VISIBLE, items.getChildAt( 1 ).getVisibility() );

      // With the animator duration scale at zero, a second launch's banner is never animated and
      // stays visible well past the twenty seconds.
      Settings.Global.putFloat( host.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0.0f );
      View banner = ( ( ViewGroup ) Screens.launch().findViewById( R.id.dashboard_items ) ).getChildAt( 0 );
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 30 ) );
      assertEquals( View.VISIBLE, banner.getVisibility() );
      assertEquals( null, banner.getAnimation() );
   }
}
