/*
 * Robolectric tests of the image loaders and their callbacks, using the app's assets.
 * BitmapLoader.load returns a cached drawable at once or null, and delivers any loaded bitmap
 * later through the callback. One test repeats a race where a request lands as the loader's worker
 * runs out of work. Others check SampledBitmapDecoder's scaling and the two thumbnail callbacks'
 * view-tag checks. The last feeds DrawableLoader's queue directly, runs its worker step on the
 * test thread, and then idles the main looper to deliver the results.
 */
package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderRulesTest
{
   final Application app = RuntimeEnvironment.getApplication();

   @Test
   public void anAssetIsServedFromTheCacheOnceLoadedAndAMissingOneDeliversNothing() throws Exception
   {
      BitmapLoader loader = BitmapLoader.create( app );
      final List < BitmapDrawable > delivered = new ArrayList < BitmapDrawable > ();
      String path = "Gallery27789/gallery_296566_302701_27789/green.png";

      // The first load misses the cache and returns null; the bitmap comes later through the
      // callback.
      assertNull( loader.load( path, delivered::add ) );
      Screens.waitFor( () -> delivered.size() == 1 );
      BitmapDrawable cached = loader.load( path, delivered::add );
      assertNotNull( cached );
      assertEquals( 0xFF388E3C, cached.getBitmap().getPixel( 1, 1 ) );

      assertNull( loader.load( "Gallery27789/gallery_296566_302701_27789/none.png", delivered::add ) );
      // The check on delivered.get(1) depends on the cached call at 491 and the missing none.png
      // both adding nothing, so olive is the second entry.
      assertNull( loader.load( path.replace( "green", "olive" ), delivered::add ) );
      Screens.waitFor( () -> delivered.size() == 2 );
      assertEquals( 0xFF6B6E23, delivered.get( 1 ).getBitmap().getPixel( 1, 1 ) );
   }

   @Test
   public void aRequestMadeAsTheWorkerRunsOutOfWorkIsStillLoaded() throws Exception
   {
      // The worker's last moments are a short window; over many rounds a second request lands in it.
      String first = "Gallery27785/gallery_296566_302701_27785/thumb_red.png";
      String second = first.replace( "red", "orange" );
      // Every round makes a new loader. The spin with Thread.yield waits until the first bitmap is
      // cached, then queues the second request as the worker may be finishing. waitFor fails the
      // round after about 5 seconds if that request is lost.
      for ( int round = 0; round < 600; round++ )
      {
         BitmapLoader loader = BitmapLoader.create( app );
         loader.load( first, image -> {} );
         while ( !loader.cache.containsBitmap( first ) )
         {
            Thread.yield();
         }
         loader.load( second, image -> {} );
         Screens.waitFor( () -> loader.cache.containsBitmap( second ) );
      }
   }

   @Test
   public void aLargeImageDecodesSampledDownByPowersOfTwo() throws Exception
   {
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      Bitmap.createBitmap( 3000, 2000, Bitmap.Config.ARGB_8888 ).compress( Bitmap.CompressFormat.PNG, 100, png );
      Bitmap decoded = SampledBitmapDecoder.decodeSampled( new ByteArrayInputStream( png.toByteArray() ) );
      // 3000 × 2000 decodes to 750 × 500, a quarter on each side.
      assertEquals( 750, decoded.getWidth() );
      assertEquals( 500, decoded.getHeight() );
   }

   @Test
   public void aLateThumbnailGoesOnlyToTheViewStillWaitingForIt()
   {
      BitmapDrawable image = new BitmapDrawable( app.getResources(), Bitmap.createBitmap( 4, 4, Bitmap.Config.ARGB_8888 ) );
      ImageView view = new ImageView( app );

      view.setTag( "b.png" );
      // The view waits for b.png, so the a.png result is dropped. The B.PNG result is set, which
      // shows that the path check ignores case, and it clears the tag.
      new ThumbnailLoadCallback( view, "a.png" ).onBitmapLoaded( image );
      assertNull( view.getDrawable() );
      new ThumbnailLoadCallback( view, "B.PNG" ).onBitmapLoaded( image );
      assertEquals( image, view.getDrawable() );
      assertNull( view.getTag() );

      view.setImageDrawable( null );
      view.setTag( Integer.valueOf( 2 ) );
      // ThumbnailDrawableCallback checks an Integer tag: position 1 is dropped and position 2 is
      // set, after which the tag is cleared.
      new ThumbnailDrawableCallback( view, 1 ).onDrawableLoaded( image );
      assertNull( view.getDrawable() );
      new ThumbnailDrawableCallback( view, 2 ).onDrawableLoaded( image );
      assertEquals( image, view.getDrawable() );
      assertNull( view.getTag() );
   }

   @Test
   public void dashboardThumbnailsPastTheArrayAreDroppedAndLoadedOnesComeFromTheCache()
   {
      DrawableLoader loader = new DrawableLoader( new LruDrawableCache( app ), app );
      final List < Drawable > delivered = new ArrayList < Drawable > ();
      // Positions -1 and 4 fall outside the dashboard's four thumbnails and are dropped, while
      // position 2 is queued twice, so two drawables are delivered.
      for ( int position : new int[] { -1, 4, 2, 2 } )
      {
         DrawableLoadRequest request = new DrawableLoadRequest( loader );
         request.position = position;
         request.callback = delivered::add;
         loader.queue.add( request );
      }

      // The array is read on first need, as the worker thread does.
      loader.loadRunnable.run();
      // The worker step posts its deliveries to the main looper, so nothing reaches the list until
      // the looper is idled.
      shadowOf( Looper.getMainLooper() ).idle();
      assertEquals( 2, delivered.size() );
      assertTrue( loader.cache.containsDrawable( 2 ) );
      assertEquals( 0xFF1A237E, ( ( BitmapDrawable ) delivered.get( 1 ) ).getBitmap().getPixel( 0, 0 ) );

      loader.release();
      // release drops the loader's reference to the drawable array.
      assertNull( loader.drawablesRef );
   }
}
