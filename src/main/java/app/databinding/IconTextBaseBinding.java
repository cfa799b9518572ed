/*
 * Holds an icon image and a label text view for a layout binding, and offers two inflate helpers
 * that build the binding through DataBindingUtil from the same layout resource. Subclasses find
 * the two views and pass them in, and the 0 handed to ViewDataBinding means no fields are
 * observed.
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

public abstract class IconTextBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public IconTextBaseBinding(final Object o, final View view, final ImageView iconImage, final TextView labelText) {
        super(o, view, 0);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    public static IconTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_view_file_compress, root, attachToRoot);
    }

    @NonNull
    public static IconTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the caller
        // must add the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_view_file_compress, null, false);
    }
}
