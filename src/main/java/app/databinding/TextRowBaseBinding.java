/*
 * Holds the views of a text row for subclasses: a ConstraintLayout, a title, a subtitle and a
 * divider. The constructor copies the references exactly as passed, so which child fills each
 * field depends on the subclass's argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public TextRowBaseBinding(Object bindingComponent, View root,
                              ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, View dividerView) {
        // The 0 means no local fields are observed, so subclasses handle no field changes.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

}
