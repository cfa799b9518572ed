package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Date header row of the result list (item_text_time_photo).
 */
public abstract class DocItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    public DocItemBinding(Object bindingComponent, View root, TextView titleText) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
