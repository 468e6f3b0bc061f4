package com.mivorio.dev302701.app296566;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command runs it to start the app as Android does and print what
 * its first screen shows. The build's own test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
   @Test
   public void start()
   {
      DashboardHost host = Screens.launch();
      ViewGroup items = ( ViewGroup ) host.findViewById( R.id.dashboard_items );
      ListView list = ( ListView ) host.findViewById( R.id.dashboard_list );

      System.out.println( "Started " + host.getComponentName().flattenToShortString() + ": " + host.getTitle() );
      System.out.println( "[" + ( ( TextView ) items.getChildAt( 0 ) ).getText() + "]" );
      for ( int row = 0; row < list.getChildCount(); row++ )
      {
         TextView subtitle = ( TextView ) list.getChildAt( row ).findViewById( R.id.dashboard_subtitle );
         System.out.println( ( row + 1 ) + ". " + ( ( TextView ) list.getChildAt( row ).findViewById( R.id.dashboard_title ) ).getText()
               + ( subtitle.isShown() ? " - " + subtitle.getText() : "" ) + "  (opens " + DashboardHost.GALLERIES[ row ].getSimpleName() + ")" );
      }
   }
}
