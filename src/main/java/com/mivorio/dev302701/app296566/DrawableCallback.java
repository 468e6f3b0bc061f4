/*
 * Receives a loaded drawable, posted through the drawable loader's handler.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.Drawable;

public interface DrawableCallback
{
   public void onDrawableLoaded( Drawable drawable );

}
