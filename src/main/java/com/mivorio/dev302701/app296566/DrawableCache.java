/*
 * Drawable store keyed by integer id; the dashboard loader uses row positions as keys.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.Drawable;

public interface DrawableCache
{
   public Drawable getDrawable( int id );

   public void putDrawable( int id, Drawable drawable );

   public boolean containsDrawable( int id );
}
