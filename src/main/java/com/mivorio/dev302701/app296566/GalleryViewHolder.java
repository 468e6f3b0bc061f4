/*
 * Holds a grid cell's thumbnail view, kept in the cell's tag so a reused cell skips the lookup.
 */
package com.mivorio.dev302701.app296566;

import android.widget.ImageView;

final class GalleryViewHolder
{
   ImageView thumbnail = null;
}
