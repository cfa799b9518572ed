/*
 * Abstract holder for a scrolling screen with an icon, an included header binding, a progress bar,
 * a RelativeLayout content area and an empty-state text, each stored by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableBinding extends ViewDataBinding {

    @NonNull
    public final FileListBaseBinding header;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView icon;
    public ScrollableBinding(Object bindingComponent, View root, ImageView icon, FileListBaseBinding header, ProgressBar progressBar, RelativeLayout contentLayout, TextView emptyText) {
        // One observed local field, id 0, which ScrollableContentBinding.onFieldChange treats as
        // the header.
        super(bindingComponent, root, 1);
        this.icon = icon;
        this.header = header;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
    }
}
