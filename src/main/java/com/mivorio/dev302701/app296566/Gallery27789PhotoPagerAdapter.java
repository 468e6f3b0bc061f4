/*
 * Supplies the pages of a swipeable photo viewer, one page for each position in the photo file,
 * title and caption string arrays. getItem builds a PhotoViewerFragment for a position using the
 * screen's current visible and viewerOption values. instantiateItem and destroyItem keep a weak
 * map from position to the live fragment, so getFragment can return the page being shown without
 * keeping destroyed pages alive. getCount uses the file array's length, so the title and caption
 * arrays must be at least as long.
 */
package com.mivorio.dev302701.app296566;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery27789PhotoPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery27789_Content content;
    /**
     * Maps each position to its fragment. The references are weak, so a fragment the fragment
     * manager drops can be collected even if its entry stays in the map.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> pages;

    public Gallery27789PhotoPagerAdapter(Gallery27789_Content activity, FragmentManager fm) {
        super(fm);
        pages = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();
        content = activity;
    }

    @Override
    public Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;

        Resources resources = content.getResources();
        if (resources != null) {
            String[] photoFiles = resources.getStringArray(R.array.Gallery27789_photo_files);
            String[] photoTitles = resources.getStringArray(R.array.Gallery27789_photo_titles);
            String[] photoCaptions = resources.getStringArray(R.array.Gallery27789_photo_captions);
            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                // For example, a file entry a.jpg at this position gives the asset path
                // Gallery27789/gallery_296566_302701_27789/a.jpg.
                String assetFileName = "Gallery27789/gallery_296566_302701_27789/" + photoFiles[position];
                String title = photoTitles[position];
                String caption = photoCaptions[position];
                fragment = PhotoViewerFragment.newInstance(assetFileName, title, caption, content.visible,
                        content.viewerOption);
            }
        }

        // Null when the resources or one of the three arrays is null.
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back an existing fragment instead of calling getItem, so
        // recording the fragment here covers both cases.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            PhotoViewerFragment frag = (PhotoViewerFragment) obj;
            WeakReference<PhotoViewerFragment> value = pages.get(position);
            if (value != null) {
                value.clear();
            }
            pages.put(position, new WeakReference<PhotoViewerFragment>(frag));
        }
        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object frag) {
        super.destroyItem(container, position, frag);
        // The entry stays in the map but is cleared, so getFragment returns null for this position
        // until the page is instantiated again.
        WeakReference<PhotoViewerFragment> value = pages.get(position);
        if (value != null) {
            value.clear();
        }
    }

    public Fragment getFragment(int position) {
        WeakReference<PhotoViewerFragment> value = pages.get(position);
        // Null if the position was never instantiated, has been destroyed, or its fragment was
        // collected.
        return value != null ? value.get() : null;
    }

    @Override
    public int getCount() {
        return content.getResources().getStringArray(R.array.Gallery27789_photo_files).length;
    }
}
