/*
 * Shows the 27785 photos in a pager whose adapter keeps weak handles to live pages. super.onCreate
 * runs first because pages load through the loader it creates.
 */
package com.mivorio.dev302701.app296566;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The 27785 viewer.
 */
public final class Gallery27785_Content extends GalleryViewer {
    private Gallery27785PhotoPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Gallery27785PhotoPagerAdapter(this, getSupportFragmentManager());
        showPager(adapter, new Gallery27785ContentWallpaperReceiver(this));
    }

    @Override
    Fragment getFragment(int position) {
        return adapter.getFragment(position);
    }
}
