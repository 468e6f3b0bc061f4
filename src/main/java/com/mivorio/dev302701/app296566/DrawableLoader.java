package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the dashboard's thumbnails by position on one worker thread and posts results through a
 * Handler bound to the constructing thread's Looper.
 */
public class DrawableLoader
{
   final Handler              handler      = new Handler();
   final DrawableCache        cache;
   final ArrayList < DrawableLoadRequest > queue = new ArrayList < DrawableLoadRequest > ();
   final DrawableLoadRunnable loadRunnable = new DrawableLoadRunnable( this );
   Thread                     thread       = new Thread( loadRunnable );
   WeakReference < Context >  contextRef   = null;
   WeakReference < TypedArray > drawablesRef = null;

   public DrawableLoader( DrawableCache cache, Context context )
   {
      this.cache = cache;
      this.contextRef = new WeakReference < Context > ( context );
   }

   /**
    * Reads the rows' thumbnail array from the given resources, replacing any array read before.
    */
   public final void loadResources( Resources resources )
   {
      synchronized ( loadRunnable )
      {
         recycleDrawables();
         drawablesRef = new WeakReference < TypedArray > ( resources.obtainTypedArray( R.array.activity_thumbnails ) );
      }
   }

   /**
    * Drops pending requests and the thumbnail array; later requests read the array again.
    */
   public final void release()
   {
      synchronized ( queue )
      {
         queue.clear();
      }
      synchronized ( loadRunnable )
      {
         recycleDrawables();
      }
   }

   private void recycleDrawables()
   {
      TypedArray drawables = ( drawablesRef != null ? drawablesRef.get() : null );
      if ( drawables != null )
      {
         drawables.recycle();
      }
      drawablesRef = null;
   }
}
