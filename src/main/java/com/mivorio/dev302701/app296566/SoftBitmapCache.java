/*
 * Bitmap cache over a HashMap of soft references, so the garbage collector may clear bitmaps under
 * memory pressure while their keys stay in the map.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache
{
   private final HashMap < String, SoftReference < Bitmap > > entries = new HashMap < String, SoftReference < Bitmap > > ();

   @Override
   public final Bitmap getBitmap( String key )
   {
      SoftReference < Bitmap > ref = entries.get( key );
      // The key must be present, so check containsBitmap first. A present key whose bitmap was
      // collected returns null.
      return ref.get();
   }

   @Override
   public final void putBitmap( String key, Bitmap bitmap )
   {
      entries.put( key, new SoftReference < Bitmap > ( bitmap ) );
   }

   @Override
   public final boolean containsBitmap( String key )
   {
      // Stays true after the bitmap is collected, so callers must also check getBitmap for null.
      return entries.containsKey( key );
   }
}
