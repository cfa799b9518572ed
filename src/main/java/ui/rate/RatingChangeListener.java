package ui.rate;

import company.librate.view.RotationRatingBar;
import rating.RatingDialogs;

/**
 * Records on the dialog that the user has picked stars, which the rate button requires.
 */
public final class RatingChangeListener implements RatingDialogs.DialogCallback {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser) {
        dialog.hasRated = rating > 0.0F;
    }
}
