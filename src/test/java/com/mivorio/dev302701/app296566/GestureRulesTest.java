/*
 * Tests TwoPointerGestureDetector with hand-built events and no view. A pinch starts only when the
 * second pointer goes down and ends when it lifts; each move reports the span's factor to the
 * listener. The first test traces how the start span moves only after steps the listener handles.
 * The second checks where the focus of a second-pointer event lies once the event has been shifted
 * into a view's coordinates.
 */
package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureRulesTest
{
   /**
    * The pointer index 1 goes into the bits above ACTION_POINTER_INDEX_SHIFT, so these actions say
    * that the second pointer went down or up.
    */
   static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | ( 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT );
   static final int SECOND_UP   = MotionEvent.ACTION_POINTER_UP | ( 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT );

   @Test
   public void aPinchRunsFromTheSecondPointerToALiftAndAHandledStepMovesItsStart()
   {
      final List < Float > factors = new ArrayList < Float > ();
      final boolean[] handled = { true };
      TwoPointerGestureDetector detector = new TwoPointerGestureDetector( RuntimeEnvironment.getApplication(), d -> {
         factors.add( d.getScaleFactor() );
         return handled[ 0 ];
      } );
      float[] first = { 0, 0 };

      detector.onTouchEvent( Gestures.event( 0, 0, MotionEvent.ACTION_DOWN, first ) );
      assertFalse( detector.isInProgress() );
      detector.onTouchEvent( Gestures.event( 0, 10, SECOND_DOWN, first, new float[] { 100, 0 } ) );
      assertTrue( detector.isInProgress() );

      for ( float x : new float[] { 200, 300 } )
      {
         detector.onTouchEvent( Gestures.event( 0, 20, MotionEvent.ACTION_MOVE, first, new float[] { x, 0 } ) );
      }
      // Spans run 100, 200, 300 while handled: factors are 200/100 = 2.0 and 300/200 = 1.5, and
      // each moves the start span. Unhandled spans 600 and 900 are measured from the unmoved 300,
      // giving 2.0 and 3.0.
      handled[ 0 ] = false;
      for ( float x : new float[] { 600, 900 } )
      {
         detector.onTouchEvent( Gestures.event( 0, 30, MotionEvent.ACTION_MOVE, first, new float[] { x, 0 } ) );
      }
      assertEquals( List.of( 2.0f, 1.5f, 2.0f, 3.0f ), factors );
      // The focus is the midpoint of the pointers at x 0 and 900.
      assertEquals( 450.0f, detector.focusX, 0.001f );

      detector.onTouchEvent( Gestures.event( 0, 40, SECOND_UP, first, new float[] { 900, 0 } ) );
      assertFalse( detector.isInProgress() );
      // Once the second pointer has lifted, a one-finger move reaches no listener.
      detector.onTouchEvent( Gestures.event( 0, 50, MotionEvent.ACTION_MOVE, first ) );
      assertEquals( 4, factors.size() );
   }

   @Test
   public void theSecondPointersRawPositionAddsTheViewsScreenOffset()
   {
      // Pointers at (110, 220) and (150, 260) on screen, in a view whose corner is at (100, 200).
      MotionEvent event = Gestures.event( 0, 0, SECOND_DOWN, new float[] { 110, 220 }, new float[] { 150, 260 } );
      // offsetLocation shifts getX/getY to the view's coordinates, (10, 20) and (50, 60). The
      // asserts expect the second pointer's screen position (150, 260), not a midpoint, so
      // calcFocusX/Y must add the offset back.
      event.offsetLocation( -100, -200 );
      assertEquals( 150.0f, TwoPointerGestureDetector.calcFocusX( event ), 0.001f );
      assertEquals( 260.0f, TwoPointerGestureDetector.calcFocusY( event ), 0.001f );
   }
}
