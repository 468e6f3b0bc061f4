package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A photo that zooms on double tap and pinch, pans when zoomed and slides on fling. A tap clicks,
 * and a long press long-clicks unless a pinch came first.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    static final float MAX_ZOOM = 3.0f;
    /** How far one double tap zooms in or out. */
    static final float DOUBLE_TAP_STEP = 1.0f;
    /** Scales this close count as reached, as zoom steps round. */
    private static final float SCALE_TOLERANCE = 0.01f;

    final TwoPointerGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final ScaleGestureListener scaleListener = new ImageViewTouchScaleListener(this);
    private final float[] matrixValues = new float[9];
    /** Set by any pinch. */
    boolean hasScaled = false;
    /** The scale the last double tap or pinch step aimed at. */
    float scaleFactor = 1.0f;
    /** 1 while double taps zoom in, -1 while they zoom out. */
    int zoomDirection = 1;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
        this.scaleDetector = new TwoPointerGestureDetector(context, new DefaultScaleListener() {
            @Override
            public boolean onScale(TwoPointerGestureDetector detector) {
                return scaleListener.onScale(detector.getScaleFactor(), detector.focusX, detector.focusY);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The user's zoom: 1 is the fitted image.
     */
    public float getScale() {
        this.suppMatrix.getValues(this.matrixValues);
        return this.matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * Zooms to the scale around the point, keeping the image within the view's edges.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        this.suppMatrix.postScale(delta, delta, centerX, centerY);
        panBy(0.0f, 0.0f);
    }

    /**
     * Zooms to the scale around the point over the duration, in milliseconds.
     */
    public void animateZoomTo(final float scale, final float centerX, final float centerY, final float duration) {
        final float startScale = getScale();
        final long startTime = System.currentTimeMillis();
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                float elapsed = Math.min(duration, (float) (System.currentTimeMillis() - startTime));
                zoomTo(startScale + (scale - startScale) * elapsed / duration, centerX, centerY);
                if (elapsed < duration) {
                    handler.post(this);
                }
            }
        });
    }

    /**
     * The next double tap's scale: a step in the zoom direction, which turns at maxZoom and at 1.
     */
    float nextDoubleTapScale(float scale, float maxZoom) {
        if (this.zoomDirection == 1 && scale >= maxZoom - SCALE_TOLERANCE) {
            this.zoomDirection = -1;
        } else if (this.zoomDirection == -1 && scale <= 1.0f + SCALE_TOLERANCE) {
            this.zoomDirection = 1;
        }
        return this.zoomDirection == 1 ? Math.min(maxZoom, scale + DOUBLE_TAP_STEP) : Math.max(1.0f, scale - DOUBLE_TAP_STEP);
    }

    /**
     * Slides the image by the distance, easing out.
     */
    void flingBy(float dx, float dy) {
        this.handler.post(new ImageViewZoomAnimator(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * A zoomed image scrolls while an edge is out of view, so an enclosing pager leaves it the
     * drag.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getImageRect();
        return direction > 0 ? rect.right > getWidth() + SCALE_TOLERANCE : rect.left < -SCALE_TOLERANCE;
    }

    /**
     * Called after a long press has performed a long click; nothing more is done here.
     */
    static void onLongClickPerformed() {
    }
}
