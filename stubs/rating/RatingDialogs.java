// Stand-in for the rotation rating bar's listener type (the company.librate rating bar library is not
// served here), under the name the app imports.
package rating;

import company.librate.view.RotationRatingBar;

/** Holds the callback a RotationRatingBar tells of rating changes. */
public final class RatingDialogs {
    private RatingDialogs() {
    }

    public interface DialogCallback {
        void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser);
    }
}
