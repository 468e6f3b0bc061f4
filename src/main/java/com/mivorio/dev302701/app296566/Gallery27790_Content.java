/*
 * Shows the 27790 photos in a pager and answers getFragment through its adapter, which
 * toggleVisible uses to reach live pages; super.onCreate first creates the loader pages need.
 */
package com.mivorio.dev302701.app296566;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The 27790 viewer.
 */
public final class Gallery27790_Content extends GalleryViewer {
    private Gallery27790PhotoPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Gallery27790PhotoPagerAdapter(this, getSupportFragmentManager());
        showPager(adapter, new Gallery27790ContentWallpaperReceiver(this));
    }

    @Override
    Fragment getFragment(int position) {
        return adapter.getFragment(position);
    }
}
