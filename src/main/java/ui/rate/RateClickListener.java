/*
 * Handles the rate button of a RateDialog. Without a chosen rating it shows a short custom toast.
 * With one, it hides the rate row and divider in the host's settings screen, then sends a rating
 * above 1 to the store page and a lower one to a feedback mail. It then records key_is_rate and
 * dismisses the dialog. The hasRated flag it reads is set by RatingChangeListener.
 */
package ui.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelor.fileminer.recovery.ui.main.settings.SettingFragment;

import app.databinding.DetailsBinding;
import settings.SettingsHost;

public final class RateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public RateClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RateDialog rateDialog = dialog;
        boolean hasRated = rateDialog.hasRated;
        Context context = rateDialog.context;
        ApplicationInfo info = null;
        // Both checks are needed: hasRated reflects the last reported rating, and the bar itself
        // is read again here.
        if (hasRated && rateDialog.ratingBar.getRating() > 0.0F) {
            // This cast holds for dialogs built by RateDialog's constructor, which only accepts a
            // SettingsHost.
            SettingFragment fragment = ((SettingsHost) rateDialog.host).fragment;
            fragment.prefs.getBoolean("key_is_rate", false);
            ((DetailsBinding) fragment.binding).rateItem.setVisibility(View.GONE);
            ((DetailsBinding) fragment.binding).rateDivider.setVisibility(View.GONE);
            float rating = rateDialog.ratingBar.getRating();
            // Example: 1.5 stars opens the store, while 1 star opens the mail chooser.
            if (rating > 1) {
                // Open the store page, falling back to the web page
                String packageName = context.getPackageName();
                try {
                    // The flag is stored before the store opens, in the preferences file named
                    // after the package, which is the same name RateDialog's prefs use.
                    SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
                    editor.putBoolean("key_is_rate", true);
                    editor.apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // Reached when no activity handles the market: URI; the same package page is
                    // then opened over https.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else {
                // Low rating: offer a feedback mail instead
                try {
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        info = packageManager.getApplicationInfo(context.getPackageName(), 16384);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    String appName = (String) (info != null ? packageManager.getApplicationLabel(info) : "(unknown)");
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(2132017533)});
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            "Feedback & Help " + appName + ", Version: " + versionName);
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    context.startActivity(Intent.createChooser(intent, "Send mail for help!"));
                } catch (Exception e) {
                    // Any failure in the mail branch, such as a missing package, only prints the
                    // trace; the flag is still set and the dialog dismissed below.
                    e.printStackTrace();
                }
            }
            // Runs after either branch, so any rating above 0 marks the app as rated in the
            // dialog's prefs.
            SharedPreferences.Editor editor = rateDialog.prefs.edit();
            editor.putBoolean("key_is_rate", true);
            editor.apply();
            rateDialog.dismiss();
        } else {
            String message = context.getString(2132017692);
            Rect bounds = new Rect();
            View toastView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558470, null);
            TextView textView = (TextView) toastView.findViewById(2131363000);
            textView.getPaint().getTextBounds(message, 0, message.length(), bounds);
            // The text box is sized from the message: a message measuring 200 px wide gets a 300
            // px box, four text sizes tall.
            textView.setWidth((int) (bounds.width() * 1.5));
            textView.setText(message);
            textView.setHeight((int) textView.getTextSize() * 4);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, context.getResources().getDisplayMetrics().heightPixels / 4);
            toast.setView(toastView);
            toast.show();
            // The toast is cancelled after 1500 ms; the no-argument Handler posts on the current
            // thread's looper.
            new Handler().postDelayed(toast::cancel, 1500L);
        }
    }
}
