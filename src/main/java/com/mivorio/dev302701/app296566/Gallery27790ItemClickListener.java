/*
 * Opens the photo viewer screen when a grid cell is tapped and passes the tapped position as the
 * index_position extra.
 */
package com.mivorio.dev302701.app296566;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery27790ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery27790 gallery;

    Gallery27790ItemClickListener(Gallery27790 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // The target class is looked up by name at run time. If it cannot be found, the
            // exception is swallowed and the click does nothing.
            Class cls = Class.forName("com.mivorio.dev302701.app296566.Gallery27790_Content");
            Intent intent = new Intent(this.gallery, cls);
            // Reuses an existing instance of the target instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The receiving screen reads this key to learn which grid position was chosen.
            intent.putExtra("index_position", position);
            this.gallery.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
