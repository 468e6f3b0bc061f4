/*
 * Robolectric tests that drive the photo viewer's zoomable image with synthetic gestures and check
 * its scale and image rectangle afterwards. Each test gets a loaded photo from photo(), sends
 * double taps, pinches, drags or flings through Gestures, then reads getScale() and
 * getImageRect().
 */
package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest
{
   /**
    * Opens the viewer on item 0 of Gallery27785_Content, waits for that photo to load, then lets
    * Gestures idle with 100 so pending work settles before any gesture.
    */
   static ImageViewTouch photo() throws Exception
   {
      GalleryViewer viewer = PhotoViewerTest.open( Gallery27785_Content.class, 0 );
      ImageViewTouch photo = PhotoViewerTest.loadedPhoto( viewer, 0 );
      Gestures.idle( 100 );
      return photo;
   }

   @Test
   public void doubleTapsZoomInStepsToTheMaxAndBackOut() throws Exception
   {
      ImageViewTouch photo = photo();
      // The scale after each of five taps at one point: up to the max of 3, back down through 2 to
      // 1, then up again.
      float[] expected = { 2.0f, 3.0f, 2.0f, 1.0f, 2.0f };
      for ( float scale : expected )
      {
         Gestures.doubleTap( photo, 160, 200 );
         assertEquals( scale, photo.getScale(), 0.001f );
      }
   }

   @Test
   public void aPinchZoomsByItsRatioWithinPointNineAndTheMax() throws Exception
   {
      ImageViewTouch photo = photo();
      Gestures.pinch( photo, 160, 200, 100, 120, 150 );
      assertEquals( 1.5f, photo.getScale(), 0.001f );

      // Read as a ratio of the last to the third argument, 200/50 = 4 times 1.5 would give 6, held
      // at the max of 3; the next pinch would give 0.1, held at 0.9.
      Gestures.pinch( photo, 160, 200, 50, 100, 200 );
      assertEquals( 3.0f, photo.getScale(), 0.001f );

      Gestures.pinch( photo, 160, 200, 300, 100, 10 );
      assertEquals( 0.9f, photo.getScale(), 0.001f );
      // The image is smaller than the view then, and stays centred.
      RectF rect = photo.getImageRect();
      assertEquals( photo.getWidth() / 2.0f, rect.centerX(), 0.5f );
      assertEquals( photo.getHeight() / 2.0f, rect.centerY(), 0.5f );

      // After a pinch a long press no longer offers the wallpaper.
      ShadowAlertDialog.reset();
      Gestures.longPress( photo, 160, 200 );
      assertNull( ShadowAlertDialog.getLatestAlertDialog() );
   }

   @Test
   public void aDragMovesAZoomedPhotoWithinItsEdgesAndNotAnUnzoomedOne() throws Exception
   {
      ImageViewTouch photo = photo();
      RectF fitted = photo.getImageRect();
      // At the fitted scale the drag leaves the image where it was.
      Gestures.drag( photo, 160, 200, -80, -60, 500 );
      assertEquals( fitted.left, photo.getImageRect().left, 0.5f );
      assertEquals( fitted.top, photo.getImageRect().top, 0.5f );

      Gestures.doubleTap( photo, 160, 200 );
      RectF zoomed = photo.getImageRect();
      // Through the pager, which leaves the drag to the zoomed photo.
      View pager = photo.getRootView().findViewById( R.id.pager );
      // The zoomed image follows the full drag offset on both axes.
      Gestures.drag( pager, 160, 200, -80, -20, 500 );
      assertEquals( zoomed.left - 80, photo.getImageRect().left, 0.5f );
      assertEquals( zoomed.top - 20, photo.getImageRect().top, 0.5f );

      // A drag past the edge stops at it.
      Gestures.drag( photo, 160, 200, 2000, 0, 500 );
      // Moving right by 2000 would take the left edge past 0, so it stops at the view's left edge.
      assertEquals( 0.0f, photo.getImageRect().left, 0.5f );
   }

   @Test
   public void aFlingSlidesAZoomedPhotoOnAndEndsWithinItsEdges() throws Exception
   {
      ImageViewTouch photo = photo();
      Gestures.doubleTap( photo, 160, 200 );
      RectF zoomed = photo.getImageRect();

      // The same 20-pixel drag as a fling (duration 10 rather than 500) carries the image more
      // than 30 left, yet its right edge stays at or beyond the view's right edge.
      Gestures.drag( photo, 160, 200, -20, 0, 10 );
      RectF flung = photo.getImageRect();
      assertTrue( flung.left < zoomed.left - 30 );
      assertTrue( flung.right >= photo.getWidth() - 0.5f );
   }
}
