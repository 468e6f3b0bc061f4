/*
 * Bitmap store keyed by asset path. The load worker checks it before decoding and fills it after
 * each successful decode.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.Bitmap;

public interface BitmapCache
{
   public Bitmap getBitmap( String key );

   public void putBitmap( String key, Bitmap bitmap );

   public boolean containsBitmap( String key );
}
