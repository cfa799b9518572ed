/*
 * Click handler that closes its RateDialog through the dialog's dismiss override and does nothing
 * else.
 */
package ui.rate;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public DismissClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
