package com.mivorio.dev302701.app296566;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens as Android does and waits for the app's loader threads.
 */
final class Screens
{
   /** The manifest's launcher activity, created, started and resumed. */
   static DashboardHost launch()
   {
      Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage( RuntimeEnvironment.getApplication().getPackageName() );
      return ( DashboardHost ) open( intent );
   }

   /** The activity that the intent names, created, started, resumed and laid out. */
   static Activity open( Intent intent )
   {
      try
      {
         Class < ? extends Activity > type = Class.forName( intent.getComponent().getClassName() ).asSubclass( Activity.class );
         Activity activity = Robolectric.buildActivity( type, intent ).setup().get();
         shadowOf( Looper.getMainLooper() ).idle();
         return activity;
      }
      catch ( ClassNotFoundException e )
      {
         throw new AssertionError( e );
      }
   }

   /** Runs the main looper until the condition holds, while loader threads work. */
   static void waitFor( BooleanSupplier condition ) throws InterruptedException
   {
      for ( int i = 0; i < 500 && !condition.getAsBoolean(); i++ )
      {
         Thread.sleep( 10 );
         shadowOf( Looper.getMainLooper() ).idle();
      }
      assertTrue( condition.getAsBoolean() );
   }
}
