/*
 * Page tap handler for ReaderAdapter. A tap on a page other than the current one stores it as
 * selectedPosition, sends it to the ReadDocFragment presenter and redraws the whole list. Tapping
 * the page that is already selected does nothing.
 */
package adapter;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocFragment;

public final class PageClickListener implements View.OnClickListener {
    public final int position;
    public final ReaderAdapter adapter;

    public PageClickListener( final ReaderAdapter adapter,final int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(final View v) {

        // adapter.host must be a ReaderAdapterListener whose fragment is a ReadDocFragment;
        // otherwise the casts in the dispatch line throw.
        if (position != adapter.selectedPosition) {
            adapter.selectedPosition = position;
            ((ReadDocFragment) ((com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReaderAdapterListener) adapter.host).fragment).presenter.dispatch(1073741825, position);
            // Every row is rebound so the old and new selected pages both redraw.
            adapter.notifyDataSetChanged();
            }
    }
}
