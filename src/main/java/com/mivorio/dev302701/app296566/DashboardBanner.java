package com.mivorio.dev302701.app296566;

import android.view.View;

/**
 * The dashboard's one item: a plain banner above the gallery list.
 */
final class DashboardBanner extends DashboardItem
{
   @Override
   protected boolean isAvailable()
   {
      return true;
   }

   @Override
   protected boolean setupView( View view )
   {
      return true;
   }

   @Override
   protected int getLayoutResId()
   {
      return R.layout.dashboard_banner;
   }
}
