/*
 * List adapter for dashboard rows. Each row has a title and a subtitle from string arrays in the
 * resources and a thumbnail looked up by row position. The constructor reads both arrays and
 * builds a drawable loader over an LRU drawable cache. getView fills rows through a ViewHolder
 * kept in each view's tag. It shows a cached thumbnail at once, or else queues a request with the
 * loader and makes sure its worker thread is running. recycle releases the thumbnail array and the
 * loader.
 */
package com.mivorio.dev302701.app296566;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardAdapter extends BaseAdapter
{
   protected final LayoutInflater  inflater;
   private final Context context;
   /**
    * Layout and view ids that getView inflates and looks up; the constructor sets them, and as
    * protected fields a subclass can replace them.
    */
   protected int       rowLayoutId  = 0;
   protected int             thumbnailId  = 0;
   protected int             titleId      = 0;
   protected int             subtitleId   = 0;
   private String[]            titles      = null;
   private String[]            subtitles   = null;
   private TypedArray          thumbnails  = null;
   /**
    * Secondary colour from the resources, or the fixed opaque ARGB value set at the end of the
    * constructor when that colour can't be read.
    */
   private int                 accentColor  = 0;
   /**
    * Built only when the context has resources. getView uses it without a check, so rows need
    * resources to have been found at construction.
    */
   private DrawableLoader    imageLoader  = null;
   private Bitmap              placeholder  = null;

   public DashboardAdapter(Context context )
   {
      this.context = context;
      inflater = LayoutInflater.from( context );
      rowLayoutId = R.layout.mivorio_dashboard_list_row;
      thumbnailId = R.id.dashboard_thumbnail;
      titleId = R.id.dashboard_title;
      subtitleId = R.id.dashboard_subtitle;

      Resources resources = context.getResources();
      // Without resources, titles, subtitles and the loader all stay null.
      if ( resources != null )
      {
         titles = resources.getStringArray( R.array.activity_titles );
         subtitles = resources.getStringArray( R.array.activity_subtitles );
         imageLoader = new DrawableLoader( new LruDrawableCache( context ), context );

         try
         {
            accentColor = resources.getColor( R.color.secondary_color );
            // The early return skips the fallback below. A missing colour throws NotFoundException
            // instead, which falls through to it.
            return;
         }
         catch ( Resources.NotFoundException e )
         {
         }
      }

      accentColor = 0xFF0084C1;
   }

   /**
    * Each part is released only if it exists. Release on the loader can empty its queue while the
    * worker is running.
    */
   public final void recycle()
   {
      if ( thumbnails != null )
      {
         thumbnails.recycle();
      }

      if ( imageLoader != null )
      {
         imageLoader.release();
      }
   }

   public final void updateResources( Context localContext )
   {
      // Skipped when the context is null or the loader was never built; otherwise the loader gets
      // the new context's resources.
      if ( ( localContext != null ) && ( imageLoader != null ) )
      {
         Resources resources = localContext.getResources();
         if ( resources != null )
         {
            imageLoader.loadResources( resources );
         }
      }
   }

   @Override
   public int getCount()
   {
      // Row count comes from titles alone. subtitles is indexed by the same positions, so it must
      // be at least as long.
      return titles.length;
   }

   @Override
   public Object getItem( int position )
   {
      // Rows carry no item object; the position serves as the row's key and also as its id.
      return null;
   }

   @Override
   public long getItemId( int position )
   {
      return position;
   }

   @Override
   public boolean hasStableIds()
   {
      // Ids are positions, so they stay stable only while the arrays are unchanged.
      return true;
   }

   @Override
   public View getView( int position, View convertView, ViewGroup parent )
   {
      View view = convertView;

      if ( view == null )
      {
         view = inflater.inflate( rowLayoutId, parent, false );

         if ( view != null )
         {
            // The holder is built once per inflated row and found again through the view's tag
            // whenever the list reuses that view.
            ViewHolder holder = new ViewHolder();
            holder.titleView = ( TextView ) view.findViewById( titleId );
            holder.subtitleView = ( TextView ) view.findViewById( subtitleId );
            holder.thumbnailView = ( ImageView ) view.findViewById( thumbnailId );

            view.setTag( holder );
         }
      }

      if ( view != null )
      {
         ViewHolder holder = ( ViewHolder ) view.getTag();

         if ( holder != null )
         {
            if ( holder.thumbnailView != null )
            {
               ThumbnailDrawableCallback callback = new ThumbnailDrawableCallback( holder.thumbnailView, position );
               // The tag records the row whose thumbnail this view is waiting for. It is cleared
               // below when an image is set straight from the cache.
               holder.thumbnailView.setTag( Integer.valueOf( position ) );

               DrawableLoader loader = imageLoader;
               Drawable image = null;

               // The presence check and the read are separate calls, so an entry evicted between
               // them gives null and takes the queue path.
               if ( loader.cache.containsDrawable( position ) )
               {
                  image = loader.cache.getDrawable( position );
               }

               if ( image == null )
               {
                  // Queue the thumbnail and make sure the loader thread is running
                  DrawableLoadRequest request = new DrawableLoadRequest( loader );
                  request.position = position;
                  request.callback = callback;
                  // The worker takes requests and leaves its successor under this same lock.
                  synchronized ( loader.queue )
                  {
                     loader.queue.add( request );

                     // A thread that is still NEW, such as the unstarted successor the worker
                     // leaves, is started. A TERMINATED one is replaced. A running worker picks up
                     // the request itself.
                     if ( loader.thread.getState() == Thread.State.NEW )
                     {
                        loader.thread.start();
                     }
                     else if ( loader.thread.getState() == Thread.State.TERMINATED )
                     {
                        loader.thread = new Thread( loader.loadRunnable );
                        loader.thread.start();
                     }
                  }
               }

               if ( image != null )
               {
                  holder.thumbnailView.setImageDrawable( image );
                  holder.thumbnailView.setTag( null );
               }
               else
               {
                  // Clearing the image stops a reused row from showing the thumbnail of the row it
                  // held before.
                  holder.thumbnailView.setImageBitmap( null );
               }

            }

            if ( holder.subtitleView != null )
            {
               String subtitle = subtitles[ position ];
               holder.subtitleView.setText( subtitle );
               // An empty subtitle hides its view with GONE, so it takes no space in the row.
               if ( subtitle.equals( "" ) )
               {
                  holder.subtitleView.setVisibility( View.GONE );
               }
               else
               {
                  holder.subtitleView.setVisibility( View.VISIBLE );
               }
            }

            if ( holder.titleView != null )
            {
               holder.titleView.setText( titles[ position ] );
            }
         }
      }

      return view;
   }
}
