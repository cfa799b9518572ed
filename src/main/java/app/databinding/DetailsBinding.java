/*
 * Keeps final references to four row TextViews (language, policy, rate, share), a divider
 * ImageView and the included IconLabelBinding, all copied in the constructor's parameter order.
 * The one observed local field passed to the superclass matches that single include.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Settings screen (setting_fragment): the header and the rows.
 */
public abstract class DetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView languageItem;
    @NonNull
    public final TextView policyItem;
    @NonNull
    public final TextView rateItem;
    @NonNull
    public final TextView shareItem;
    @NonNull
    public final ImageView rateDivider;
    @NonNull
    public final IconLabelBinding iconLabel;
    /** The included header. */
    @NonNull
    public final IconLabelBinding toolbar;

    public DetailsBinding(Object bindingComponent, View root, TextView languageItem, TextView policyItem, TextView rateItem, TextView shareItem, ImageView rateDivider, IconLabelBinding iconLabel) {
        // One observed local field per included layout.
        super(bindingComponent, root, 1);
        this.languageItem = languageItem;
        this.policyItem = policyItem;
        this.rateItem = rateItem;
        this.shareItem = shareItem;
        this.rateDivider = rateDivider;
        this.iconLabel = iconLabel;
        // toolbar is not a second header: it aliases the same IconLabelBinding already stored in
        // iconLabel.
        this.toolbar = iconLabel;
    }
}
