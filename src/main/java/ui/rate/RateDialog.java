/*
 * A titleless, cancelable star-rating dialog whose buttons and rating bar are wired to listeners
 * that read or change its public fields. hasRated starts false, so the rate button only shows a
 * toast until a star is picked. Dismissal goes through an override that logs before closing.
 */
package ui.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sollelor.fileminer.recovery.R;
import company.librate.view.RotationRatingBar;
import settings.SettingsHost;

public final class RateDialog extends Dialog {
    public RotationRatingBar ratingBar;
    public final SharedPreferences prefs;
    public final Context context;
    public final RateHost host;
    public boolean hasRated;

    public RateDialog(Context context, SettingsHost host) {
        super(context);
        this.hasRated = false;
        // Window features must be requested before setContentView, which otherwise throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate2);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        // A SettingsHost is stored as a RateHost, so SettingsHost must implement that interface;
        // RateClickListener casts it back.
        this.host = host;
        // RateClickListener also writes key_is_rate to a preferences file with this same name.
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        TextView rateButton = findViewById(R.id.rate_button);
        TextView dismissButton = findViewById(R.id.dismiss_button);
        ConstraintLayout columnLayout = findViewById(R.id.columnLayOut);
        ratingBar = findViewById(R.id.star_rating);
        rateButton.setOnClickListener(new RateClickListener(this));
        dismissButton.setOnClickListener(new DismissClickListener(this));
        ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));
        setOnCancelListener(new CancelListener(this));
    }

    @Override
    public final void dismiss() {
        Log.d("RateDialog", "dismiss: ");
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background and full width leave the dialog's appearance to its
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Empty marker type that only names what the host field holds.
     */
    public interface RateHost { }
}
