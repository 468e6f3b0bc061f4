/*
 * Cached subviews of one dashboard row, stored in the row's tag so getView skips repeated lookups.
 */
package com.mivorio.dev302701.app296566;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
   TextView        titleView      = null;
   TextView        subtitleView   = null;
   ImageView       thumbnailView  = null;
   int             index  = 0;

}
