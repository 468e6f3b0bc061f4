/*
 * Hands a freshly read drawable to the request's callback. The worker posts it through the
 * loader's handler after caching that drawable.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.Drawable;

final class DrawableDeliveryRunnable implements Runnable
{
   final Drawable            drawable;
   final DrawableLoadRequest request;
   final DrawableLoadRunnable loadRunnable;

   DrawableDeliveryRunnable(DrawableLoadRunnable loadRunnable, DrawableLoadRequest request, Drawable drawable )
   {
      this.loadRunnable = loadRunnable;
      this.request = request;
      this.drawable = drawable;
   }

   @Override
   public final void run()
   {
      // A request with no callback is still loaded and cached; only this handoff is skipped.
      if ( request.callback != null )
      {
         request.callback.onDrawableLoaded( drawable );
      }
   }
}
