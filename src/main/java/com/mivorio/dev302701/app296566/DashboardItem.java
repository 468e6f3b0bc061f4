/*
 * Base for an item whose view is added to a host layout. Subclasses supply the layout id, whether
 * the item is available, and how to fill the inflated view. show inflates through the activity's
 * inflater and appends the view to the given layout. For UP or DOWN, and only when animation
 * support allows it, show also schedules a half-second slide of the view by its own height,
 * starting twenty seconds later. The lifecycle hooks do nothing unless a subclass overrides them.
 */
package com.mivorio.dev302701.app296566;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class DashboardItem
{
   DashboardHost parent;
   boolean                 attached = false;

   public View inflateView( LayoutInflater inflater )
   {
      // The result is null when the item is unavailable, the inflater is missing, or inflation
      // gives nothing. setupView's boolean result isn't checked, so the view is returned whatever
      // it reports.
      View view = null;
      int layoutId = getLayoutResId();

      if ( isAvailable() && ( inflater != null ) )
      {
         // With a null root, the layout parameters on the layout's own root element are not
         // applied.
         view = inflater.inflate( layoutId, null );
         if ( view != null )
         {
            setupView( view );
         }
      }

      return view;
   }

   protected abstract boolean isAvailable();

   protected abstract boolean setupView( View view );

   protected abstract int getLayoutResId();
   

   protected void onShow( Activity activity ) { }

   protected void onHide( Activity activity )
   {
   }

   protected void onDestroy( Activity activity )
   {
   }

   /**
    * Adds the item's view to the layout and, where allowed, slides it out
    * in the given direction after a delay.
    */
   public boolean show(final Activity activity, final ViewGroup parentLayout, final SlideDirection dir )
   {
      // A missing activity or layout, or an item that yields no view, returns false and adds
      // nothing.
      if ( ( activity == null ) || ( parentLayout == null ) )
      {
         return false;
      }

      View view = inflateView( activity.getLayoutInflater() );
      if ( view == null )
      {
         return false;
      }

      // The view is added before any animation is set up, so it stays in the layout with NONE or
      // when animation isn't supported.
      parentLayout.addView( view );

      // A null direction makes the enum switch throw NullPointerException, so dir must be set.
      switch ( dir )
      {
         case UP:
         {
            if ( AnimationSupport.isSupported( activity ) )
            {
               Handler handler = new Handler();

               // The view moves from no offset to minus one of its own heights, so it slides up by
               // its full height. The listener is given the view for when the animation ends.
               TranslateAnimation animation = new TranslateAnimation( TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                     -1.0f );
               animation.setDuration( 500 );
               animation.setInterpolator( new AccelerateInterpolator( 1.0f ) );

               ViewAnimationListener listener = new ViewAnimationListener( view );
               animation.setAnimationListener( listener );
               // The slide starts twenty seconds after the view is added. The Handler is bound to
               // the calling thread's looper, so show must be called on a thread that has one.
               handler.postDelayed( new DelayedAnimationRunnable( view, animation ), 20000 );
            }
            break;
         }

         case DOWN:
         {
            if ( AnimationSupport.isSupported( activity ) )
            {
               Handler handler = new Handler();

               // Same as UP, but it ends at plus one of its own heights, sliding the view down.
               TranslateAnimation animation = new TranslateAnimation( TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                     1.0f );
               animation.setDuration( 500 );
               animation.setInterpolator( new AccelerateInterpolator( 1.0f ) );

               ViewAnimationListener listener = new ViewAnimationListener( view );
               animation.setAnimationListener( listener );
               handler.postDelayed( new DelayedAnimationRunnable( view, animation ), 20000 );

            }
            break;
         }

         case NONE:
         {
            // NONE leaves the view where it was added, with nothing scheduled.
            break;
         }
      }

      return true;
   }
}
