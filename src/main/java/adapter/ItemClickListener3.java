/*
 * Row tap handler for ResultAdapter. When selectionMode is on, the tap goes to the callback as a
 * file click; otherwise it toggles that row's selection.
 */
package adapter;

import android.view.View;

import app.model.AlbumEntry;

public final class ItemClickListener3 implements View.OnClickListener{

    public final int position;
    public final AlbumEntry item;
    public final ResultAdapter adapter;
    public ItemClickListener3( int position,  AlbumEntry item,  ResultAdapter adapter) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // selectionMode is read at tap time, so a listener created earlier follows the current
        // mode.
        if (adapter.selectionMode) {
            adapter.callback.onFileClicked(item.file);
        } else {
            adapter.toggleSelection(position, item);
        }
    }
}
