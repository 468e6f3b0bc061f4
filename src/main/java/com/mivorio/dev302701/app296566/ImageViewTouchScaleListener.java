package com.mivorio.dev302701.app296566;

/**
 * Applies pinch steps to an ImageViewTouch, keeping the scale within 0.9 through maxZoom.
 */
final class ImageViewTouchScaleListener implements ScaleGestureListener {
    final ImageViewTouch touch;

    ImageViewTouchScaleListener(ImageViewTouch touch) {
        this.touch = touch;
    }

    @Override
    public final boolean onScale(float factor, float focusX, float focusY) {
        // Marks that a pinch happened, which later blocks long clicks.
        this.touch.hasScaled = true;
        // The factor for this step is applied to the stored scale. For example, 2.0 times 1.1 gives
        // 2.2 before clamping.
        float scale = this.touch.scaleFactor * factor;
        scale = Math.min(this.touch.getMaxZoom(),
                Math.max(scale, 0.9F));
        this.touch.zoomTo(scale, focusX, focusY);
        this.touch.scaleFactor = Math.min(this.touch.getMaxZoom(),
                Math.max(scale, 0.9F));
        this.touch.zoomDirection = 1;
        this.touch.invalidate();
        return true;
    }
}
