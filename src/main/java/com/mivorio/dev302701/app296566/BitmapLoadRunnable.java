/*
 * Background worker that drains the bitmap loader's queue in order. A path already in the cache is
 * delivered from the cache. Any other path is opened as an asset through the context, decoded by
 * the sampled decoder, cached, and wrapped as a drawable. No callback runs on this thread; each
 * result goes through a runnable posted to the loader's handler. When the queue is empty the
 * worker leaves a fresh thread on the loader and starts it only if requests have arrived in the
 * meantime.
 */
package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapLoadRunnable implements Runnable
{
   final BitmapLoader  loader;

   BitmapLoadRunnable( BitmapLoader loader )
   {
      this.loader = loader;
   }

   @Override
   public final void run()
   {
      // The runnable's own monitor keeps two threads built on it from draining at once; a
      // successor started at the end waits here until this run returns.
      synchronized ( this )
      {
         while ( loader.queue.size() > 0 )
         {
            BitmapLoadRequest request;
            synchronized ( loader.queue )
            {
               // Removal is done under the queue lock that load also holds while adding, so an add
               // and a take never overlap.
               request = loader.queue.remove( 0 );
            }

            // containsBitmap comes first because SoftBitmapCache.getBitmap expects the key to be
            // present. An entry can stay listed after its soft reference is cleared, so a non-null
            // bitmap is also required before the decode is skipped.
            if ( loader.cache.containsBitmap( request.path ) && ( loader.cache.getBitmap( request.path ) != null ) )
            {
               // The cached delivery reads the cache again on the handler's thread, so a reference
               // cleared in between means the callback is not called.
               loader.handler.post( new CachedBitmapDeliveryRunnable( this, request ) );
            }
            else
            {
               Bitmap bitmap = null;
               Context context = null;

               // With no context, or one already collected, the request is dropped without calling
               // back.
               if ( loader.contextRef != null )
               {
                  context = loader.contextRef.get();
               }

               if ( context != null )
               {
                  try
                  {
                     InputStream inputStream = context.getResources().getAssets().open( request.path );

                     try
                     {
                        // A null decode result leaves the cache untouched and posts nothing.
                        bitmap = SampledBitmapDecoder.decodeSampled( inputStream );

                        if ( bitmap != null )
                        {
                           // Caching before posting lets a later load call for the same path
                           // return the bitmap at once.
                           loader.cache.putBitmap( request.path, bitmap );
                           BitmapDrawable drawable = new BitmapDrawable( context.getResources(), bitmap );

                           loader.handler.post( new BitmapDeliveryRunnable( this, request, drawable ) );
                        }
                     }
                     finally
                     {
                        // The stream is closed even if decoding throws. An IOException from
                        // opening or closing drops only this request, and the loop carries on.
                        inputStream.close();
                     }
                  }
                  catch ( IOException e )
                  {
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
               // This thread starts while the lock on this runnable is still held, so it blocks at
               // the top of run until the current run returns.
               loader.thread.start();
            }
         }
      }
   }
}
