/*
 * Drawable cache over a Picasso LRU bitmap cache, keyed by the decimal string of the id. Drawables
 * are stored as bitmaps, with non-bitmap ones rendered into one first. Each get builds a new
 * BitmapDrawable over the stored bitmap using the context's resources, so callers never share one
 * drawable object.
 */
package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache
{
   private final LruCache      cache;
   private WeakReference < Context >   contextRef = null;

   public LruDrawableCache( Context context )
   {
      cache = new LruCache( context );
      contextRef = new WeakReference < Context > ( context );
   }

   @Override
   public final Drawable getDrawable( int id )
   {
      // The id becomes its decimal string, so position 7 is stored under "7".
      Bitmap bitmap = cache.get( Integer.toString( id ) );
      Resources resources = null;

      if ( contextRef != null )
      {
         Context context = contextRef.get();

         if ( context != null )
         {
            resources = context.getResources();
         }
      }

      // Null when the key is absent or the context has been collected, even though the bitmap may
      // still be cached.
      return ( ( bitmap != null ) && ( resources != null ) ? new BitmapDrawable( resources, bitmap ) : null );
   }

   @Override
   public final void putDrawable( int id, Drawable drawable )
   {
      Bitmap bitmap = null;

      if ( drawable instanceof BitmapDrawable )
      {
         bitmap = ( ( BitmapDrawable ) drawable ).getBitmap();
      }
      else
      {
         // Render non-bitmap drawables into a bitmap of at least 1x1 pixels
         int width = drawable.getIntrinsicWidth();

         // Drawables without an intrinsic size, which report -1, get a 1 by 1 bitmap. For example,
         // a colour drawable with no size gives a single pixel.
         if ( width <= 0 )
         {
            width = 1;
         }

         int height = drawable.getIntrinsicHeight();
         if ( height <= 0 )
         {
            height = 1;
         }

         bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
         Canvas canvas = new Canvas( bitmap );
         // The bounds cover the whole bitmap, so the drawable fills it.
         drawable.setBounds( 0, 0, canvas.getWidth(), canvas.getHeight() );
         drawable.draw( canvas );
      }

      if ( bitmap != null )
      {
         cache.set( Integer.toString( id ), bitmap );
      }
   }

   @Override
   public final boolean containsDrawable( int id )
   {
      // Presence means the LRU cache still holds a bitmap for the key. getDrawable can still
      // return null if the context is gone.
      return cache.get( Integer.toString( id ) ) != null;
   }
}
