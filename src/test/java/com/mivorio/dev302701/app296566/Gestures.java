/*
 * Builds finger MotionEvents and dispatches them to a view the way a touch screen would, advancing
 * the main looper's clock with idle so timed callbacks run. event makes a single event with one
 * pointer per point; send dispatches it and recycles it. tap, doubleTap, longPress, drag and pinch
 * each build a gesture as a timed series of sends from the current uptime. Each gesture except
 * longPress ends with a second of idle time.
 */
package com.mivorio.dev302701.app296566;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/**
 * Touches as a finger makes them, dispatched to a view, with the main looper run in between.
 */
final class Gestures
{
   /**
    * Pointer ids follow the order of the points, and pressure and size are 1. The trailing obtain
    * arguments are meta and button state 0, precisions 1, and device, edge flags, source and flags
    * 0.
    */
   static MotionEvent event( long downTime, long time, int action, float[] ... points )
   {
      MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ points.length ];
      MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ points.length ];
      for ( int i = 0; i < points.length; i++ )
      {
         properties[ i ] = new MotionEvent.PointerProperties();
         properties[ i ].id = i;
         properties[ i ].toolType = MotionEvent.TOOL_TYPE_FINGER;
         coords[ i ] = new MotionEvent.PointerCoords();
         coords[ i ].x = points[ i ][ 0 ];
         coords[ i ].y = points[ i ][ 1 ];
         coords[ i ].pressure = 1.0f;
         coords[ i ].size = 1.0f;
      }
      return MotionEvent.obtain( downTime, time, action, points.length, properties, coords, 0, 0, 1.0f, 1.0f, 0, 0, 0, 0 );
   }

   static void send( View view, long downTime, long time, int action, float[] ... points )
   {
      MotionEvent event = event( downTime, time, action, points );
      view.dispatchTouchEvent( event );
      // The event is recycled right after dispatch, so a receiver must not keep it.
      event.recycle();
   }

   static void idle( long millis )
   {
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( millis ) );
   }

   /** A tap, confirmed once the double-tap time has passed. */
   static void tap( View view, float x, float y )
   {
      long down = SystemClock.uptimeMillis();
      send( view, down, down, MotionEvent.ACTION_DOWN, new float[] { x, y } );
      send( view, down, down + 50, MotionEvent.ACTION_UP, new float[] { x, y } );
      idle( 1000 );
   }

   /**
    * The second press comes 100 ms after the first lift and 150 ms after the first press, well
    * inside Android's double-tap timeout. The closing idle lets any pending tap timers run out.
    */
   static void doubleTap( View view, float x, float y )
   {
      long down = SystemClock.uptimeMillis();
      send( view, down, down, MotionEvent.ACTION_DOWN, new float[] { x, y } );
      send( view, down, down + 50, MotionEvent.ACTION_UP, new float[] { x, y } );
      send( view, down + 150, down + 150, MotionEvent.ACTION_DOWN, new float[] { x, y } );
      send( view, down + 150, down + 200, MotionEvent.ACTION_UP, new float[] { x, y } );
      idle( 1000 );
   }

   static void longPress( View view, float x, float y )
   {
      long down = SystemClock.uptimeMillis();
      send( view, down, down, MotionEvent.ACTION_DOWN, new float[] { x, y } );
      // The idle happens while the finger is still down, so a long-press timer posted on
      // ACTION_DOWN fires before the lift; the lift's time matches that second.
      idle( 1000 );
      send( view, down, down + 1000, MotionEvent.ACTION_UP, new float[] { x, y } );
   }

   /** One finger from (x, y), moved by (dx, dy) in steps and lifted after the pause: a short one flings. */
   static void drag( View view, float x, float y, float dx, float dy, long pause )
   {
      long down = SystemClock.uptimeMillis();
      send( view, down, down, MotionEvent.ACTION_DOWN, new float[] { x, y } );
      // Five moves 20 ms apart, each a fifth of the way: for dx 100 the finger passes x + 20, x +
      // 40 and so on up to x + 100 at 100 ms.
      for ( int step = 1; step <= 5; step++ )
      {
         send( view, down, down + 20 * step, MotionEvent.ACTION_MOVE, new float[] { x + dx * step / 5, y + dy * step / 5 } );
      }
      // The finger rests for the pause before it lifts.
      send( view, down, down + 100 + pause, MotionEvent.ACTION_MOVE, new float[] { x + dx, y + dy } );
      // The lift has the same time and place as the resting move, so no distance is added at the
      // end.
      send( view, down, down + 100 + pause, MotionEvent.ACTION_UP, new float[] { x + dx, y + dy } );
      idle( 1000 );
   }

   /** Two fingers on a horizontal line through (x, y), their span going through the spans. */
   static void pinch( View view, float x, float y, float ... spans )
   {
      long down = SystemClock.uptimeMillis();
      // For x 160 and spans 100 then 200, the fingers start at 110 and 210 and end at 60 and 260;
      // the second finger lands 10 ms after the first.
      float[] first = { x - spans[ 0 ] / 2, y };
      send( view, down, down, MotionEvent.ACTION_DOWN, first );
      send( view, down, down + 10, MotionEvent.ACTION_POINTER_DOWN | ( 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT ), first,
            new float[] { x + spans[ 0 ] / 2, y } );
      for ( int i = 1; i < spans.length; i++ )
      {
         send( view, down, down + 10 + 20 * i, MotionEvent.ACTION_MOVE, new float[] { x - spans[ i ] / 2, y },
               new float[] { x + spans[ i ] / 2, y } );
      }
      float last = spans[ spans.length - 1 ];
      // The lift comes 40 ms after the last move, which is at down + 10 + 20 × (spans.length − 1).
      long end = down + 30 + 20 * spans.length;
      send( view, down, end, MotionEvent.ACTION_POINTER_UP | ( 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT ),
            new float[] { x - last / 2, y }, new float[] { x + last / 2, y } );
      // The first finger lifts 10 ms after the second, at the last span's left end.
      send( view, down, end + 10, MotionEvent.ACTION_UP, new float[] { x - last / 2, y } );
      idle( 1000 );
   }
}
