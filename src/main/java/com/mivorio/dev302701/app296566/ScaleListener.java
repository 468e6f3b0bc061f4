package com.mivorio.dev302701.app296566;

/**
 * Called once per scale step; spans and focus are read back from the detector.
 */
public interface ScaleListener
{
    /**
     * @param detector The detector reporting the event.
     * @return Whether the detector should consider this event as handled.
     */
    public boolean onScale(TwoPointerGestureDetector detector);
}
