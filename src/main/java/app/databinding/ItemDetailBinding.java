/*
 * Abstract holder for an item row: a subclass maps its layout and passes two side icons, a badge,
 * a divider, the container and two text views, which the constructor stores in matching final
 * fields. No local fields are observed, so the class has no change handling of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badge;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    public ItemDetailBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon, ImageView badge, View divider, ConstraintLayout container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badge = badge;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
