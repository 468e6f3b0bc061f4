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
 * Grid adapter for the 27790 index. It has one cell per entry in photo_index_files, and thumbnails
 * load through BitmapLoader.
 */
public final class Gallery27790IndexAdapter extends BaseAdapter {
    String[] indexFiles;
    private BitmapLoader loader;
    private Context context;
    private final LayoutInflater inflater;
    int photoIndexId;
    Gallery27790 gallery;
    Resources resources;

    public Gallery27790IndexAdapter(Gallery27790 gallery, Context context) {
        this.gallery = gallery;
        this.loader = null;
        this.photoIndexId = R.array.Gallery27790_photo_index_files;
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
        Gallery27790ViewHolder gallery27790ViewHolder;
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
                Gallery27790ViewHolder gallery27790ViewHolder2 = new Gallery27790ViewHolder();
                gallery27790ViewHolder2.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                // Cells are square, with thumbnailSize on both sides.
                gallery27790ViewHolder2.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
                        this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                view.setTag(gallery27790ViewHolder2);
            }
        }
        if (view != null) {
            gallery27790ViewHolder = (Gallery27790ViewHolder) view.getTag();
        } else {
            gallery27790ViewHolder = null;
        }
        if (!(gallery27790ViewHolder == null || gallery27790ViewHolder.thumbnail == null)) {
            String assetFileName = "Gallery27790" + "/" +
                    "gallery_296566_302701_27790" + "/" +
                    indexFiles[i];
            ThumbnailLoadCallback thumbnailLoadCallback =
                    new ThumbnailLoadCallback(gallery27790ViewHolder.thumbnail, assetFileName);
            // The tag marks which image the view is waiting for; cleared once it is shown
            gallery27790ViewHolder.thumbnail.setTag(assetFileName);
            // A non-null result is shown at once. Otherwise the callback sets the image later, if
            // the tag still names this path.
            BitmapDrawable load = this.loader.load(assetFileName, thumbnailLoadCallback);
            if (load != null) {
                gallery27790ViewHolder.thumbnail.setImageDrawable(load);
                // Clearing the tag makes any callback still pending for a path this recycled view
                // used to show do nothing.
                gallery27790ViewHolder.thumbnail.setTag(null);
            }
        }
        return view;
    }
}
