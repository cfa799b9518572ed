package androidx.activity;

import android.content.Context;
import android.widget.TextView;

/**
 * The app's own text helper (it sits in this package under an obfuscated name): shows a string
 * resource, resolved with the given context's resources, in a text view.
 */
public final class e_2 {
    private e_2() {
    }

    public static void k(Context context, int resId, TextView textView) {
        textView.setText(context.getString(resId));
    }
}
