/*
 * Turns gestures on a zoomable image view into view actions. A double tap animates to the next
 * zoom step, fling and scroll move the image, and long press and single tap pass through to the
 * view's click handling. Fling and scroll are ignored while a pinch is in progress or more than
 * one pointer is down. Each handled movement calls invalidate so the view redraws.
 */
package com.mivorio.dev302701.app296566;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touch;

    ImageViewTouchGestureListener(ImageViewTouch touch) {
        this.touch = touch;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // The next step is clamped to the range from 0.9 to the maximum zoom. For example, with a
        // maximum of 3.0, a step of 4.0 becomes 3.0 and a step of 0.5 becomes 0.9.
        float nextScale = this.touch.nextDoubleTapScale(this.touch.getScale(), this.touch.getMaxZoom());
        float scale = Math.min(this.touch.getMaxZoom(),
                Math.max(nextScale, 0.9F));
        // Storing the result means the scale listener's next pinch multiplies from this double-tap
        // scale.
        this.touch.scaleFactor = scale;
        this.touch.animateZoomTo(scale, motionEvent.getX(), motionEvent.getY(),
                200.0F);
        this.touch.invalidate();
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        if (this.touch.scaleDetector.isInProgress()) {
            return false;
        }
        // Velocity is cut to a third before flinging, so 1500 pixels per second becomes 500.
        this.touch.flingBy(velocityX / 3.0f, velocityY / 3.0f);
        this.touch.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
        // A press that was part of a pinch is not treated as a long click.
        if (!this.touch.hasScaled) {
            this.touch.performLongClick();
            ImageViewTouch.onLongClickPerformed();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Null events or multi-touch events fall through unhandled.
        if (e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        if (this.touch.scaleDetector.isInProgress()) {
            return false;
        }
        // At a scale of exactly 1.0 the image is not panned.
        if (this.touch.getScale() == 1.0f) {
            return false;
        }
        this.touch.panBy(-distanceX, -distanceY);
        this.touch.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return this.touch.performClick() || super.onSingleTapConfirmed(motionEvent);
    }
}
