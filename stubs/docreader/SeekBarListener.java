// Stand-in for the office-document engine (not served here): the reader's page seek bar.
package docreader;

import android.widget.SeekBar;

import com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocFragment;

/** Moving the bar by hand shows page progress + 1. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final ReadDocFragment fragment;

    public SeekBarListener(ReadDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && fragment.presenter != null) {
            fragment.presenter.showPage(progress + 1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
