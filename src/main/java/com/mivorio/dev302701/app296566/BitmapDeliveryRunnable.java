/*
 * Carries a freshly decoded drawable back to the request's callback, posted through the loader's
 * handler by the worker after it has cached the bitmap.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliveryRunnable implements Runnable
{
   final BitmapDrawable         drawable;
   final BitmapLoadRequest      request;
   final BitmapLoadRunnable loadRunnable;

   BitmapDeliveryRunnable( BitmapLoadRunnable loadRunnable, BitmapLoadRequest request, BitmapDrawable drawable )
   {
      this.loadRunnable = loadRunnable;
      this.request = request;
      this.drawable = drawable;
   }

   @Override
   public final void run()
   {
      // A request queued with a null callback is still decoded and cached; only this delivery is
      // skipped.
      if ( request.callback != null )
      {
         request.callback.onBitmapLoaded( this.drawable );
      }
   }
}
