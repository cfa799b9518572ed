/*
 * Holds a single title text view for a subclass binding, stored as passed, with no observed fields
 * given to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding
{
    @NonNull
    public final TextView titleText;
    
    public SingleTextBaseBinding(final Object o, final View view, final TextView titleText) {
        super(o, view, 0);
        this.titleText = titleText;
    }
}
