package ui.rate;

import rating.RatingDialogs;

/**
 * Adds no methods of its own and only keeps the dialog reference.
 */
public final class RatingChangeListener implements RatingDialogs.DialogCallback {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
