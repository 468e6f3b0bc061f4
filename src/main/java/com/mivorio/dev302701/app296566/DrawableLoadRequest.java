/*
 * One queued thumbnail load: the row position to read and the callback to notify.
 */
package com.mivorio.dev302701.app296566;

final class DrawableLoadRequest
{
   public int             position;
   public DrawableCallback callback;
   final DrawableLoader  loader;

   DrawableLoadRequest( DrawableLoader loader )
   {
      this.loader = loader;
   }
}
