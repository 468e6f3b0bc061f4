/*
 * Worker that drains the drawable loader's queue. A position already cached is delivered from the
 * cache. Any other position is read from the loader's typed array, cached, and posted to the
 * request's callback. Both the context and the array are weak references held by the loader, so if
 * the array was collected while the context lives, the loader reloads resources before the read.
 * After draining, the worker leaves a new thread on the loader and starts it only if requests are
 * waiting.
 */
package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class DrawableLoadRunnable implements Runnable
{
   final DrawableLoader  loader;

   DrawableLoadRunnable( DrawableLoader loader )
   {
      this.loader = loader;
   }

   @Override
   public final void run()
   {
      // The runnable's monitor lets only one thread drain at a time; a successor started at the
      // end blocks here until this run returns.
      synchronized ( this )
      {
         // Returns once the queue is empty, leaving a new thread for later requests.
         while ( loader.queue.size() > 0)
         {
            DrawableLoadRequest request;
            synchronized ( loader.queue )
            {
               // release can empty the queue after the check above.
               request = ( loader.queue.size() > 0 ? loader.queue.remove( 0 ) : null );
            }

            if ( request != null )
            {
               // The key is checked first and the drawable read separately. A listed entry can
               // still read as null, as LruDrawableCache does once its context is gone.
               boolean seen = loader.cache.containsDrawable( request.position );
               Drawable drawable = seen ? loader.cache.getDrawable( request.position ) : null;

               if ( seen && ( drawable != null ) )
               {
                  loader.handler.post(  new CachedDrawableDeliveryRunnable(this, request ) );
               }
               else
               {
                  Context context = ( loader.contextRef != null ? loader.contextRef.get() : null );
                  TypedArray thumbnails = ( loader.drawablesRef != null ? loader.drawablesRef.get() : null );

                  // A collected array is rebuilt from the context's resources and then read back
                  // through the loader's reference.
                  if ( ( thumbnails == null ) && ( context != null ) )
                  {
                     loader.loadResources( context.getResources() );
                     thumbnails = ( loader.drawablesRef != null ? loader.drawablesRef.get() : null );
                  }

                  // The position must fall inside the array and under the fixed bound; anything
                  // else is dropped without calling back.
                  if ( ( context != null )
                        && ( thumbnails != null )
                        && ( request != null )
                        && ( request.position >= 0 )
                        && ( request.position < 0x00FFFFFF )
                        && ( request.position < thumbnails.length() ) )
                  {
                     try
                     {
                        // A missing resource throws NotFoundException, which drops this request
                        // silently and moves on to the next.
                        drawable = thumbnails.getDrawable( request.position );
  
                        if ( drawable != null )
                        {
                           // Caching before posting lets getView find this position at once next
                           // time.
                           loader.cache.putDrawable( request.position, drawable );
                           loader.handler.post(  new DrawableDeliveryRunnable(this, request, drawable ) );
                        }
                     }
                     catch ( Resources.NotFoundException e )
                     {
                     }
                  }
               }
            }
         }

         // A request added after the last check finds this thread still running, so load would
         // not start another: a new thread takes this one's place, started here if one came in.
         synchronized ( loader.queue )
         {
            loader.thread = new Thread( this );
            if ( loader.queue.size() > 0 )
            {
               // Started while the lock on this runnable is still held, the new thread waits at
               // the top of run until this one finishes.
               loader.thread.start();
            }
         }
      }
   }
}
