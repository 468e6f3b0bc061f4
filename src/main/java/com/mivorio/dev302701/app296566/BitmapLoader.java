package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads asset bitmaps on one worker thread and posts results through a Handler bound to the
 * constructing thread's Looper, which must exist.
 */
public class BitmapLoader
{
   final Handler                 handler        = new Handler();
   final BitmapCache             cache;
   final ArrayList < BitmapLoadRequest > queue;
   private final BitmapLoadRunnable loaderRunnable = new BitmapLoadRunnable( this );
   /**
    * Held weakly; once the context is collected, queued requests are dropped without a callback.
    */
   WeakReference < Context > contextRef    = null;
   Thread                        thread         = new Thread( loaderRunnable );

   private BitmapLoader( BitmapCache cache, Context context )
   {
      this.cache = cache;
      this.queue = new ArrayList < BitmapLoadRequest > ();
      this.contextRef = new WeakReference < Context > ( context );
   }

   public static BitmapLoader create( Context context )
   {
      return new BitmapLoader( new SoftBitmapCache(), context );
   }

   /**
    * Returns the cached bitmap for the asset path, or queues it for loading
    * and returns null.
    */
   public final BitmapDrawable load( String path, BitmapCallback callback )
   {
      // containsBitmap can be true after the soft reference was cleared, so a null bitmap falls
      // through to a reload.
      if ( cache.containsBitmap( path ) )
      {
         Bitmap bitmap = cache.getBitmap( path );
         if ( bitmap != null )
         {
            return new BitmapDrawable( bitmap );
         }
      }

      BitmapLoadRequest request = new BitmapLoadRequest( this );
      request.path = path;
      request.callback = callback;
      // The worker takes requests and leaves its successor under the same lock, so a request added
      // here is taken by the running worker or by the thread started below.
      synchronized ( queue )
      {
         queue.add( request );
         // A Thread can start only once; a finished worker is replaced with a new one over the same
         // runnable instead of being restarted.
         if ( thread.getState() == Thread.State.NEW )
         {
            thread.start();
         }
         else if ( thread.getState() == Thread.State.TERMINATED )
         {
            thread = new Thread( loaderRunnable );
            thread.start();
         }
      }
      return null;
   }
}
