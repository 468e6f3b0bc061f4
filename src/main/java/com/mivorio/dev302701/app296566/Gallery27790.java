/*
 * Opens the 27790 index grid with its gallery's adapter, click listener and receiver; a long press
 * joins this folder with the pressed position's name from photo_files.
 */
package com.mivorio.dev302701.app296566;

import android.os.Bundle;

/**
 * The 27790 index.
 */
public final class Gallery27790 extends GalleryIndex {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new Gallery27790IndexAdapter(this, this), new Gallery27790ItemClickListener(this),
                new Gallery27790WallpaperReceiver(this),
                "Gallery27790/gallery_296566_302701_27790/", R.array.Gallery27790_photo_files);
    }
}
