/*
 * Accepts every scale step, so the detector makes each move the base that the next one is measured
 * from.
 */
package com.mivorio.dev302701.app296566;

public class DefaultScaleListener implements ScaleListener
{
   @Override
   public boolean onScale(TwoPointerGestureDetector detector)
   {
      return true;
   }
}
