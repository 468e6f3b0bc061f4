/*
 * One queued asset load: the asset path to decode and the callback to tell. The loader sets both
 * before queueing.
 */
package com.mivorio.dev302701.app296566;

final class BitmapLoadRequest
{
   public String             path;
   public BitmapCallback callback;
   final BitmapLoader  loader;

   BitmapLoadRequest( BitmapLoader loader )
   {
      this.loader = loader;
   }
}
