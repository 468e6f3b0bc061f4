/*
 * Delivers a loaded thumbnail to an image view held by a soft reference. The drawable is applied
 * only if the view's tag still names this callback's path.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ThumbnailLoadCallback implements BitmapCallback {
    private final SoftReference<ImageView> viewRef;
    private final String path;

    public ThumbnailLoadCallback(ImageView imageView, String path) {
        this.viewRef = new SoftReference<>(imageView);
        this.path = path;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable drawable) {
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            // Only apply if the view is still waiting for this image
            Object tag = imageView.getTag();
            // A cell that was already filled or has no pending path has no string tag, so it
            // ignores the result.
            if (!(tag instanceof String)) {
                return;
            }
            String str = (String) tag;
            // A recycled cell retagged for another image ignores this result. The comparison
            // ignores letter case.
            if (str.equalsIgnoreCase(this.path)) {
                imageView.setImageDrawable(drawable);
                imageView.setTag(null);
            }
        }
    }
}
