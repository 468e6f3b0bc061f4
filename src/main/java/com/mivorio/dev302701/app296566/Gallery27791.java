/*
 * Opens the 27791 index grid with its gallery's adapter, click listener and receiver; a long press
 * joins this folder with the pressed position's name from photo_files.
 */
package com.mivorio.dev302701.app296566;

import android.os.Bundle;

/**
 * The 27791 index.
 */
public final class Gallery27791 extends GalleryIndex {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showGrid(new Gallery27791IndexAdapter(this, this), new Gallery27791ItemClickListener(this),
                new Gallery27791WallpaperReceiver(this),
                "Gallery27791/gallery_296566_302701_27791/", R.array.Gallery27791_photo_files);
    }
}
