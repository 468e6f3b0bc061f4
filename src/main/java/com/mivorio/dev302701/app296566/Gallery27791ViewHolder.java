/*
 * Holds a grid cell's thumbnail view and is stored in the cell's tag, so recycled cells skip the
 * lookup.
 */
package com.mivorio.dev302701.app296566;

import android.widget.ImageView;

final class Gallery27791ViewHolder {
    ImageView thumbnail = null;
}
