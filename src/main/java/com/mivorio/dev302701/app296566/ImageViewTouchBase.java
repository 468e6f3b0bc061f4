package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Shows its image fitted and centred through a base matrix, with the user's zoom and pan in a
 * second matrix on top.
 */
public class ImageViewTouchBase extends ImageView {
    final Handler handler = new Handler();
    /** Fits the image into the view. */
    final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan. */
    final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private ImageViewSetRunnable pendingImage = null;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the image fitted and centred, with the transform (or none, for null) on top; animate
     * fades it in. Before the view has a size, the call waits for its first layout.
     */
    public void setImage(Drawable image, Matrix transform, boolean animate) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            this.pendingImage = new ImageViewSetRunnable(this, new ImageViewState(image, transform), animate);
            return;
        }
        setImageDrawable(image);
        this.suppMatrix.reset();
        if (transform != null) {
            this.suppMatrix.set(transform);
        }
        fitImage();
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.pendingImage != null) {
            // Posted, as setting the image asks for another layout.
            this.handler.post(this.pendingImage);
            this.pendingImage = null;
        } else if (changed && getDrawable() != null) {
            fitImage();
        }
    }

    private void fitImage() {
        Drawable image = getDrawable();
        float width = getWidth();
        float height = getHeight();
        float imageWidth = image.getIntrinsicWidth();
        float imageHeight = image.getIntrinsicHeight();
        float scale = Math.min(width / imageWidth, height / imageHeight);
        this.baseMatrix.setScale(scale, scale);
        this.baseMatrix.postTranslate((width - imageWidth * scale) / 2.0f, (height - imageHeight * scale) / 2.0f);
        applyMatrix();
    }

    final void applyMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.suppMatrix);
        setImageMatrix(this.displayMatrix);
    }

    /**
     * Where the image stands in the view now; empty without an image.
     */
    final RectF getImageRect() {
        RectF rect = new RectF();
        Drawable image = getDrawable();
        if (image != null) {
            rect.set(0.0f, 0.0f, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
        }
        return rect;
    }

    /**
     * Moves the image, leaving it wherever that takes it.
     */
    final void translateBy(float dx, float dy) {
        this.suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Moves the image, then back within the view's edges.
     */
    void panBy(float dx, float dy) {
        translateBy(dx, dy);
        RectF center = getCenter();
        translateBy(center.left, center.top);
    }

    /**
     * The move (in left and top) that centres an image smaller than the view, or brings a larger
     * one's edges back to the view's; zero when none is needed.
     */
    final RectF getCenter() {
        RectF rect = getImageRect();
        return new RectF(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()),
                0.0f, 0.0f);
    }

    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2.0f - start;
        }
        if (start > 0.0f) {
            return -start;
        }
        return end < size ? size - end : 0.0f;
    }
}
