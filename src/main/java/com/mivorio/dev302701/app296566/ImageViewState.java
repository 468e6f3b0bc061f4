package com.mivorio.dev302701.app296566;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * An image and its transform, kept until the view can show them.
 */
final class ImageViewState {
    final Drawable image;
    private final Matrix transform;

    ImageViewState(Drawable image, Matrix transform) {
        this.image = image;
        // A copy, so later changes to the caller's matrix do not reach the kept state.
        this.transform = transform != null ? new Matrix(transform) : null;
    }

    /**
     * Null means no transform beyond fitting the image.
     */
    Matrix getTransform() {
        return this.transform;
    }
}
