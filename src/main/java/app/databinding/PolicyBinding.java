package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Privacy policy screen (policy_fragment): the page and the back button.
 */
public abstract class PolicyBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView actionButton;

    public PolicyBinding(Object bindingComponent, View root, WebView webView, ImageView actionButton) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.actionButton = actionButton;
    }
}
