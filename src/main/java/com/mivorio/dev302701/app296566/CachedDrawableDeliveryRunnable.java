/*
 * Delivers an already cached drawable to the request's callback. It is posted through the loader's
 * handler when the worker finds the row position in the cache.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.Drawable;

final class CachedDrawableDeliveryRunnable implements Runnable
{
   final DrawableLoadRequest request;
   final DrawableLoadRunnable loadRunnable;

   CachedDrawableDeliveryRunnable(DrawableLoadRunnable loadRunnable, DrawableLoadRequest request )
   {
      this.loadRunnable = loadRunnable;
      this.request = request;
   }

   @Override
   public final void run()
   {
      if ( request.callback != null )
      {
         // The cache is read again on the handler's thread. With LruDrawableCache this builds a
         // new BitmapDrawable, or gives null if the entry was evicted or its context is gone,
         // which skips the callback.
         Drawable drawable = loadRunnable.loader.cache.getDrawable( request.position );
         if ( drawable != null )
         {
            request.callback.onDrawableLoaded( drawable );
         }
      }
   }
}
