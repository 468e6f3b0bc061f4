package com.mivorio.dev302701.app296566;

import android.app.Activity;
import android.provider.Settings;

/**
 * Tells whether the device plays animations: not when the user set the animator duration scale
 * to 0.
 */
public final class AnimationSupport
{
   public static boolean isSupported( Activity activity )
   {
      return Settings.Global.getFloat( activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f ) != 0.0f;
   }
}
