package com.mivorio.dev302701.app296566;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Delivers a loaded dashboard thumbnail to its ImageView, but only while that view still waits for
 * the same position.
 */
public final class ThumbnailDrawableCallback implements DrawableCallback
{
   private final SoftReference < ImageView > viewRef;
   private final int                         position;

   public ThumbnailDrawableCallback( ImageView imageView, int position )
   {
      this.viewRef = new SoftReference < ImageView > ( imageView );
      this.position = position;
   }

   @Override
   public final void onDrawableLoaded( Drawable drawable )
   {
      ImageView imageView = viewRef.get();
      // A recycled row carries another position, or none once its image was set directly.
      if ( ( imageView != null ) && Integer.valueOf( position ).equals( imageView.getTag() ) )
      {
         imageView.setImageDrawable( drawable );
         imageView.setTag( null );
      }
   }
}
