/*
 * Holds a date header row's title text and divider view, set once by a subclass. The two static
 * methods inflate item_text_time_new through DataBindingUtil and return the result typed as this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.R;

/**
 * Date header row of the photo/video grid (item_text_time_new).
 */
public abstract class SectionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;

    /**
     * The title view must come before the divider; both are stored as given.
     */
    public SectionItemBinding(Object bindingComponent, View root, TextView titleView, View dividerView) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    /**
     * With attachToRoot true the row is added to root; either way the returned binding wraps the
     * inflated row.
     */
    @NonNull
    public static SectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_text_time_new, root, attachToRoot);
    }

    /**
     * Inflates with no parent and does not attach the row, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_text_time_new, null, false);
    }
}
