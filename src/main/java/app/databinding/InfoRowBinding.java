/*
 * Holds four views of an info row for its subclasses: an icon, a title, a subtitle and a divider.
 * It passes 0 observed fields to ViewDataBinding and stores each view as given, in constructor
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    
    public InfoRowBinding(final Object o, final View view, final ImageView iconImage, final TextView titleText, final TextView subtitleText, final View divider) {
        super(o, view, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
