package com.mivorio.dev302701.app296566;

import android.graphics.RectF;

/**
 * Slides the image over a fixed 500 ms with cubic ease-out, then pans back by any remaining center
 * offset.
 */
final class ImageViewZoomAnimator implements Runnable {
    final ImageViewTouchBase base;
    final float duration;
    final long startTime;
    final float startX;
    final float startY;
    float lastX;
    float lastY;

    ImageViewZoomAnimator(ImageViewTouchBase imageViewTouchBase, long j, float f, float f2) {
        this.base = imageViewTouchBase;
        this.duration = 500.0f;
        this.startTime = j;
        this.startX = f;
        this.startY = f2;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
    }

    @Override
    public final void run() {
        // Uses the wall clock, so startTime must come from System.currentTimeMillis as well.
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed time is capped at the duration so the last frame lands exactly on the end of the
        // curve.
        float min = Math.min(this.duration, (float) (currentTimeMillis - this.startTime));
        float easeOutCubic = CubicEase.easeOutCubic(min, this.startX, this.duration);
        float easeOutCubic2 = CubicEase.easeOutCubic(min, this.startY, this.duration);
        // Move by the step since the last frame; repost until the duration has elapsed
        this.base.translateBy(easeOutCubic - this.lastX, easeOutCubic2 - this.lastY);
        this.lastX = easeOutCubic;
        this.lastY = easeOutCubic2;
        if (min < this.duration) {
            this.base.handler.post(this);
            return;
        }
        RectF center = this.base.getCenter();
        // Runs once after the slide ends, and only when the center rect is offset.
        if (center.left != 0.0f || center.top != 0.0f) {
            this.base.panBy(center.left, center.top);
        }
    }
}
