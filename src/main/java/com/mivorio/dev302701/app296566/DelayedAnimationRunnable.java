package com.mivorio.dev302701.app296566;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the animation on the view when it runs, so the start can be posted with a delay.
 */
final class DelayedAnimationRunnable implements Runnable
{
   final View      view;
   final Animation animation;

   DelayedAnimationRunnable( View view, Animation animation )
   {
      this.view = view;
      this.animation = animation;
   }

   @Override
   public final void run()
   {
      view.startAnimation( animation );
   }
}
