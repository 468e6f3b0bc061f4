/*
 * Fills a grid with thumbnails, one cell for each entry in the gallery's photo index file array.
 * Each cell is an inflated index_grid_entry layout whose thumbnail is sized to a square of the
 * gallery's thumbnailSize. Images come from a BitmapLoader: a drawable returned at once is shown
 * straight away, and otherwise a ThumbnailLoadCallback sets it later. The view's tag makes sure a
 * recycled cell shows only the image it asked for last. getItem has no data object and returns
 * null, and item ids are the positions.
 */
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
        this.photoIndexId = R.array.Gallery27790_photo_index_files;
        this.resources = gallery.getResources();
        // The array is read only once, so getCount and the asset paths reflect its contents at
        // construction time.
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
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Gallery27790ViewHolder holder;
        // A negative position produces no view.
        if (position < 0) {
            return null;
        }
        // Only newly inflated cells get a holder and a size. Recycled views reuse the holder
        // stored in their tag.
        if (view == null) {
            if (this.inflater != null) {
                view = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
            } else {
                view = null;
            }
            if (view != null) {
                Gallery27790ViewHolder newHolder = new Gallery27790ViewHolder();
                newHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                newHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
                        this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                view.setTag(newHolder);
            }
        }
        if (view != null) {
            holder = (Gallery27790ViewHolder) view.getTag();
        } else {
            holder = null;
        }
        if (!(holder == null || holder.thumbnail == null)) {
            // The asset path is the gallery's folder plus the index file name at this position.
            String assetFileName = "Gallery27790/gallery_296566_302701_27790/" + indexFiles[position];
            ThumbnailLoadCallback callback = new ThumbnailLoadCallback(holder.thumbnail, assetFileName);
            // The tag marks which image the view is waiting for; cleared once it is shown
            holder.thumbnail.setTag(assetFileName);
            // A non-null drawable is shown here and the tag is cleared. Any later callback for
            // this path then finds no matching tag and does nothing.
            BitmapDrawable drawable = this.loader.load(assetFileName, callback);
            if (drawable != null) {
                holder.thumbnail.setImageDrawable(drawable);
                holder.thumbnail.setTag(null);
            }
        }
        return view;
    }
}
