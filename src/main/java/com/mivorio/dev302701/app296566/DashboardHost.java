/*
 * Lists the galleries in a ListView fed by a DashboardAdapter, slides a banner up into the
 * dashboard_items container, and starts the activity for the tapped row. The adapter lives from
 * onCreate until onDestroy, where it is recycled before the activity is torn down.
 */
package com.mivorio.dev302701.app296566;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: lists the galleries, in the order of activity_titles, and opens the tapped one.
 */
public class DashboardHost extends Activity implements AdapterView.OnItemClickListener
{
   // Gallery 27789 has no index, so its row opens the viewer directly.
   static final Class[]     GALLERIES = { Gallery27785.class, Gallery27789_Content.class, Gallery27790.class, Gallery27791.class };
   private DashboardAdapter adapter   = null;

   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      setContentView( R.layout.dashboard );

      adapter = new DashboardAdapter( this );
      adapter.updateResources( this );
      ListView list = ( ListView ) findViewById( R.id.dashboard_list );
      list.setAdapter( adapter );
      list.setOnItemClickListener( this );

      DashboardBanner banner = new DashboardBanner();
      banner.parent = this;
      banner.show( this, ( ViewGroup ) findViewById( R.id.dashboard_items ), SlideDirection.UP );
   }

   @Override
   public void onItemClick( AdapterView parent, View view, int position, long id )
   {
      // The row position indexes GALLERIES directly, so rows must keep the array's order; any
      // position past 3 throws ArrayIndexOutOfBoundsException.
      startActivity( new Intent( this, GALLERIES[ position ] ) );
   }

   @Override
   protected void onDestroy()
   {
      adapter.recycle();
      super.onDestroy();
   }
}
