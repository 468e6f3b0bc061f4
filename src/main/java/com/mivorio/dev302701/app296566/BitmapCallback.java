/*
 * Receives a decoded bitmap drawable, posted through the bitmap loader's handler once a load
 * finishes.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback
{
   public void onBitmapLoaded( BitmapDrawable drawable );

}
