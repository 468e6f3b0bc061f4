package com.mivorio.dev302701.app296566;

public final class CubicEase
{
   // Cubic ease-out from 0 by change c over duration d at time t
   public static float easeOutCubic( float t, float c, float d )
   {
      // Example: t=0.5, d=1, c=10 gives time=-0.5 and (-0.125+1)*10 = 8.75.
      float time = t / d - 1.0f;
      return ( time * ( time * time ) + 1.0f ) * c;
   }
}
