/*
 * Tap handler for MediaGridAdapter cells. With selectionMode on, the tap is reported to the
 * callback as a file click. Otherwise onItemClick toggles the selection: at once for videos, or
 * after a thumbnail load for other types.
 */
package adapter;

import android.view.View;

import app.model.AlbumEntry;

public final class MediaClickListener implements View.OnClickListener {
    public final int position;
    public final AlbumEntry entry;
    public final MediaGridAdapter adapter;

    public MediaClickListener(final int position, final AlbumEntry entry, final MediaGridAdapter adapter) {
        this.adapter=adapter;
        this.entry=entry;
        this.position=position;
    }

    @Override
    public void onClick(final View v) {
        if (adapter.selectionMode) {
            adapter.callback.onFileClicked(entry.file);
            }else {
            adapter.onItemClick(position,entry);
        }
    }
}
