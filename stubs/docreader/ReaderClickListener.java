// Stand-in for the office-document engine (not served here): the reader's back icon.
package docreader;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocFragment;

/** Leaves the reader as the back key does. */
public class ReaderClickListener implements View.OnClickListener {
    private final ReadDocFragment fragment;

    public ReaderClickListener(ReadDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
