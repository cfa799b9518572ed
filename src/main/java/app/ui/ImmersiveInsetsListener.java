/*
 * Each time window insets are dispatched to the view, hides the navigation bars through the given
 * controller. It then lets the view apply the insets with its default handling.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ImmersiveInsetsListener implements View.OnApplyWindowInsetsListener {

    public final WindowInsetsControllerCompat controller;

    public ImmersiveInsetsListener(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int s = WindowInsetsCompat.Type.navigationBars();
        controller.hide(s);
        return v.onApplyWindowInsets(insets);
    }
}
