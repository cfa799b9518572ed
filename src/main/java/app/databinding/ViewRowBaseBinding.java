/*
 * Holds the views of an icon row for subclasses: an icon, a title, a subtitle and two divider
 * views. The static inflate methods create a row by inflating the item_search layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.sollelor.fileminer.recovery.R;

public abstract class ViewRowBaseBinding extends ViewDataBinding {

    public static final int emptyIncludeId;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    static {
        emptyIncludeId = 0;
    }

    /**
     * Parameters arrive in the order icon, divider, title, subtitle, footer divider, and each is
     * stored unchanged in the matching field.
     */
    public ViewRowBaseBinding(Object bindingComponent, View root, ImageView iconView, View dividerView, TextView titleView, TextView subtitleView, View footerDivider) {
        // The 0 tells ViewDataBinding that no local fields are observed.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static ViewRowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for the item_search layout. The result is
        // typed as ViewRowBaseBinding, so that binding must extend this class or the assignment
        // fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_search, root, attachToRoot);
    }

    @NonNull
    public static ViewRowBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is not attached and gets no layout params from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_search, null, false);
    }
}
