/*
 * Toggles one ResultAdapter row's selection, whatever the adapter's mode. ResultAdapter attaches
 * it to a row's divider only while selectionMode is on.
 */
package adapter;

import android.view.View;

import app.model.AlbumEntry;

public final class ItemSelectListener implements View.OnClickListener{

    public final int position;
    public final AlbumEntry item;
    public final ResultAdapter adapter;
    public ItemSelectListener( int position,  AlbumEntry item,  ResultAdapter adapter) {
        this.position = position;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // position was captured at bind time and is used as the index for notifyItemChanged.
        adapter.toggleSelection(position, item);
    }
}
