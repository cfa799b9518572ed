/*
 * Abstract holder for a card layout's four views: a subclass maps the layout and passes the
 * container, icon, label and divider to the constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    public CardLayoutBinding(Object bindingComponent, View root, ConstraintLayout container, ImageView icon, TextView label, View divider) {
        // The layout has no observed local fields, so subclasses get no onFieldChange ids.
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }
}
