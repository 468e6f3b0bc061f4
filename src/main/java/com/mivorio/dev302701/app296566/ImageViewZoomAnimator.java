/*
 * Slides the image by a fixed distance over 500 ms using a cubic ease-out, reposting itself on the
 * view's handler each frame. When the time is up, it pans by the view's centering offset if that
 * offset is nonzero.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.RectF;

final class ImageViewZoomAnimator implements Runnable {
    final ImageViewTouchBase base;
    final float duration;
    final long startTime;
    final float distanceX;
    final float distanceY;
    float lastX;
    float lastY;

    ImageViewZoomAnimator(ImageViewTouchBase base, long startTime, float distanceX, float distanceY) {
        this.base = base;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed time is capped at the duration so the final frame lands on the full eased
        // distance.
        float elapsed = Math.min(this.duration, (float) (currentTimeMillis - this.startTime));
        float x = CubicEase.easeOutCubic(elapsed, this.distanceX, this.duration);
        float y = CubicEase.easeOutCubic(elapsed, this.distanceY, this.duration);
        // Move by the step since the last frame; repost until the duration has elapsed
        this.base.translateBy(x - this.lastX, y - this.lastY);
        // Keeping the eased position lets each frame move only by the change. For example, eased
        // values of 40 then 55 move the image by 15.
        this.lastX = x;
        this.lastY = y;
        if (elapsed < this.duration) {
            this.base.handler.post(this);
            return;
        }
        RectF center = this.base.getCenter();
        // The final pan corrects any offset from center left after the slide.
        if (center.left != 0.0f || center.top != 0.0f) {
            this.base.panBy(center.left, center.top);
        }
    }
}
