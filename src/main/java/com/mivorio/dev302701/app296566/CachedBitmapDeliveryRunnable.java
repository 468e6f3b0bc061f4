/*
 * Delivers an already cached bitmap to the request's callback. It is posted through the loader's
 * handler when the worker finds the path in the cache.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDeliveryRunnable implements Runnable
{
   final BitmapLoadRequest      request;
   final BitmapLoadRunnable loadRunnable;

   CachedBitmapDeliveryRunnable( BitmapLoadRunnable loadRunnable, BitmapLoadRequest request )
   {
      this.loadRunnable = loadRunnable;
      this.request = request;
   }

@Override
public final void run()
   {
      if ( request.callback != null )
      {
         // The bitmap is looked up when this runs, not when it was posted, so a soft reference
         // cleared in between gives null and the callback is skipped.
         Bitmap bmp = loadRunnable.loader.cache.getBitmap( request.path );
         if ( bmp != null )
         {
            request.callback.onBitmapLoaded( new BitmapDrawable( bmp ) );
         }
      }
   }
}
