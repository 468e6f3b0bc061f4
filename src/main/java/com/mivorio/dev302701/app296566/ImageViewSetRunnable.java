/*
 * Deferred task that applies a saved image state to a touch image view. When run, it passes the
 * state's image and transform to setImage along with the stored animate flag.
 */
package com.mivorio.dev302701.app296566;

final class ImageViewSetRunnable implements Runnable {
    final ImageViewTouchBase base;
    final ImageViewState state;
    final boolean animate;

    ImageViewSetRunnable(ImageViewTouchBase base, ImageViewState state, boolean animate) {
        this.base = base;
        this.state = state;
        this.animate = animate;
    }

    @Override
    public final void run() {
        this.base.setImage(this.state.image, this.state.getTransform(), this.animate);
    }
}
