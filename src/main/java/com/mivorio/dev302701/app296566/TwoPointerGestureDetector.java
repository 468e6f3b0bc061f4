/*
 * Tracks a two-finger pinch from raw touch events and reports each step to a listener.
 * onTouchEvent starts a gesture when a second pointer goes down and keeps a copy of that event as
 * the step's start. On each move it measures the pointer spread now and at the start; the listener
 * reads the spans and the scale factor. When the listener returns true, the current event becomes
 * the new start. Spans and scale are computed lazily and cached until the next update. reset
 * recycles both event copies obtained from the MotionEvent pool.
 */
package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoPointerGestureDetector
{
   /**
    * Copy of the event the current step is measured from; update reads it, so it must be set
    * first.
    */
   MotionEvent startEvent;
   private MotionEvent previousEvent;
   private float currentSpan;
   private float previousSpan;
   private float previousSpanY;
   private float previousSpanX;
   private float spanY;
   private float spanX;
   /**
    * Milliseconds from the start event to the latest one, set by each update.
    */
   long timeDelta;
   float lastFocusX;
   float lastFocusY;
   /**
    * Midpoint between the two pointers in the latest event, in view coordinates.
    */
   float focusY;
   float focusX;
   float previousPressure;
   /**
    * Summed pressure of both pointers in the latest event; previousPressure holds the same sum for
    * the start event.
    */
   float currentPressure;
   /**
    * -1 means the scale hasn't been computed since the last update.
    */
   float cachedScale;
   boolean ignoreNext;
   boolean inProgress;
   float edgeSlop;
   ScaleListener listener;
   Context context;

   /**
    * Creates a TwoPointerGestureDetector with the specified listener.
    * 
    * @param context
    *           the context
    * @param listener
    *           the listener invoked for the callbacks
    */
   public TwoPointerGestureDetector( Context context, ScaleListener listener )
   {
      ViewConfiguration configuration = ViewConfiguration.get( context );

      this.context = context;
      this.listener = listener;

      // Edge slop already scaled to this display's density, in pixels.
      this.edgeSlop = configuration.getScaledEdgeSlop();
   }

   // Raw X of the second pointer, using the first pointer's offset
   static float calcFocusX( MotionEvent event )
   {
      // Adds the second pointer's view X to the first pointer's offset between raw and view X. For
      // example, raw 300, view 100 and second 150 give 350. The event needs at least two pointers.
      return event.getRawX() - event.getX() + event.getX( 1 );
   }

   // Raw Y of the second pointer, using the first pointer's offset
   static float calcFocusY( MotionEvent event )
   {
      return event.getRawY() - event.getY() + event.getY( 1 );
   }

   /**
    * Also run before each new gesture, so copies from an earlier gesture are recycled before new
    * ones are obtained.
    */
   final void reset()
   {
      if ( startEvent != null )
      {
         startEvent.recycle();
         startEvent = null;
      }

      if ( previousEvent != null )
      {
         previousEvent.recycle();
         previousEvent = null;
      }

      inProgress = false;
      ignoreNext = false;
   }

   public final float getCurrentSpan()
   {
      // -1 marks a span not yet computed since the last update. For example, span X 30 and span Y
      // 40 give 50.
      if ( currentSpan == -1.0f )
      {
         float spanXSqr = ( spanX * spanX );
         float spanYSqr = ( spanY * spanY );

         currentSpan = (float) Math.sqrt( ( spanXSqr + spanYSqr ) );
      }

      return currentSpan;
   }

   public final float getPreviousSpan()
   {
      if ( previousSpan == -1.0f )
      {
         float spanXSqr = ( previousSpanX * previousSpanX );
         float spanYSqr = ( previousSpanY * previousSpanY );

         previousSpan = (float) Math.sqrt( ( spanXSqr + spanYSqr ) );
      }

      return previousSpan;
   }

   final void update( MotionEvent event )
   {
      if ( previousEvent != null )
      {
         previousEvent.recycle();
      }

      previousEvent = MotionEvent.obtain( event );
      // Setting the cached values back to -1 makes the getters recompute them from the new spans.
      previousSpan = currentSpan = -1.0f;
      cachedScale = -1.0f;

      MotionEvent start = startEvent;
      float startX0 = start.getX( 0 );
      float startY0 = start.getY( 0 );

      float startX1 = start.getX( 1 );
      float startY1 = start.getY( 1 );

      float x0 = event.getX( 0 );
      float y0 = event.getY( 0 );

      float x1 = event.getX( 1 );
      float y1 = event.getY( 1 );

      float spanX = x1 - x0;
      float spanY = y1 - y0;

      // The previous span comes from the step's start event, not the prior move, so it changes
      // only when the listener accepts a step.
      float prevSpanX = startX1 - startX0;
      float prevSpanY = startY1 - startY0;

      this.previousSpanX = prevSpanX;
      this.previousSpanY = prevSpanY;

      this.spanX = spanX;
      this.spanY = spanY;

      // For example, pointers at x 100 and 300 give span 200 and focus 100 + 100 = 200.
      focusX = 0.5F * spanX + x0;
      focusY = 0.5F * spanY + y0;

      timeDelta = event.getEventTime() - start.getEventTime();

      currentPressure = event.getPressure( 0 ) + event.getPressure( 1 );
      previousPressure = start.getPressure( 0 ) + start.getPressure( 1 );
   }

   /**
    * The span now over the span at the step's start.
    */
   public final float getScaleFactor()
   {
      if ( cachedScale == -1.0f )
      {
         // For example, a span of 150 now against 100 at the start gives 1.5. A zero start span
         // gives an infinite or NaN float.
         cachedScale = getCurrentSpan() / getPreviousSpan();
      }

      return cachedScale;
   }

   public final boolean isInProgress()
   {
      return inProgress;
   }

   /**
    * A second pointer going down starts a gesture. Each move updates it and calls the listener;
    * when the listener handles the step, this event becomes the start of the next. Lifting a
    * pointer, or a cancel, ends it.
    */
   public final boolean onTouchEvent( MotionEvent event )
   {
      int action = event.getActionMasked();

      if ( !inProgress )
      {
         // Only a pointer going down that leaves exactly two pointers starts a gesture; a third
         // pointer going down while idle does not.
         if ( ( action == MotionEvent.ACTION_POINTER_DOWN ) && ( event.getPointerCount() == 2 ) )
         {
            reset();
            // The start copy must exist before update, which reads it.
            startEvent = MotionEvent.obtain( event );
            update( event );
            inProgress = true;
         }
      }
      else if ( action == MotionEvent.ACTION_MOVE )
      {
         update( event );

         // When the listener declines, the start stays, so the next factor is measured against the
         // same base and keeps growing or shrinking.
         if ( listener.onScale( this ) )
         {
            startEvent.recycle();
            startEvent = MotionEvent.obtain( event );
         }
      }
      else if ( ( action == MotionEvent.ACTION_POINTER_UP ) || ( action == MotionEvent.ACTION_UP )
            || ( action == MotionEvent.ACTION_CANCEL ) )
      {
         // Lifting any pointer, a third one included, ends the gesture and recycles both copies.
         reset();
      }

      // Every event is reported as consumed, even ones that don't affect the gesture.
      return true;
   }
}
