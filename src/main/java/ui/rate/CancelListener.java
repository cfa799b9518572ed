package ui.rate;

import android.content.DialogInterface;

/**
 * Cancelling by back press or outside touch leaves the saved rating flag unchanged.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final RateDialog dialog;

    public CancelListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is cancelled.
    }
}
