package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Grid adapter for the 27791 index. It has one cell per entry in photo_index_files, and thumbnails
 * load through BitmapLoader.
 */
public final class Gallery27791IndexAdapter extends BaseAdapter {
    String[] indexFiles;
    private BitmapLoader loader;
    private Context context;
    private final LayoutInflater inflater;
    int photoIndexId;
    Gallery27791 gallery;
    Resources resources;

    public Gallery27791IndexAdapter(Gallery27791 gallery, Context context) {
        this.gallery = gallery;
        this.loader = null;
        this.photoIndexId = R.array.Gallery27791_photo_index_files;
        this.resources = gallery.getResources();
        // The array is read once, so getCount reflects the resources at construction time.
        this.indexFiles = this.resources.getStringArray(photoIndexId);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.loader = BitmapLoader.create(context);
    }

    @Override
    public final int getCount() {
        return this.indexFiles.length;
    }

    @Override
    public final Object getItem(int i) {
        // Items carry no object; callers go by position, and getItemId returns that position.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Gallery27791ViewHolder gallery27791ViewHolder;
        // Negative positions produce no view.
        if (i < 0) {
            return null;
        }
        // A new cell is inflated only when none is recycled. Its holder is stored in the view tag,
        // so recycled cells skip findViewById.
        if (view == null) {
            if (this.inflater != null) {
                view = this.inflater.inflate(R.layout.index_grid_entry, viewGroup, false);
            } else {
                view = null;
            }
            if (view != null) {
                Gallery27791ViewHolder gallery27791ViewHolder2 = new Gallery27791ViewHolder();
                gallery27791ViewHolder2.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                // Cells are square, with thumbnailSize on both sides.
                gallery27791ViewHolder2.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
                        this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                view.setTag(gallery27791ViewHolder2);
            }
        }
        if (view != null) {
            gallery27791ViewHolder = (Gallery27791ViewHolder) view.getTag();
        } else {
            gallery27791ViewHolder = null;
        }
        if (!(gallery27791ViewHolder == null || gallery27791ViewHolder.thumbnail == null)) {
            String assetFileName = "Gallery27791" + "/" +
                    "gallery_296566_302701_27791" + "/" +
                    indexFiles[i];
            ThumbnailLoadCallback thumbnailLoadCallback =
                    new ThumbnailLoadCallback(gallery27791ViewHolder.thumbnail, assetFileName);
            // The tag marks which image the view is waiting for; cleared once it is shown
            gallery27791ViewHolder.thumbnail.setTag(assetFileName);
            // A non-null result is shown at once. Otherwise the callback sets the image later, if
            // the tag still names this path.
            BitmapDrawable load = this.loader.load(assetFileName, thumbnailLoadCallback);
            if (load != null) {
                gallery27791ViewHolder.thumbnail.setImageDrawable(load);
                // Clearing the tag makes any callback still pending for a path this recycled view
                // used to show do nothing.
                gallery27791ViewHolder.thumbnail.setTag(null);
            }
        }
        return view;
    }
}
