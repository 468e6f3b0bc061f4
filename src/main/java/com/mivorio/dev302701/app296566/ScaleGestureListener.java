package com.mivorio.dev302701.app296566;

/**
 * Receives each pinch step: the factor since the step's start and the focus between the fingers.
 */
public interface ScaleGestureListener
{
   public boolean onScale( float scale, float focusX, float focusY );
}
