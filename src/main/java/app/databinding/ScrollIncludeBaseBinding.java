/*
 * Base binding for a layout that wraps a FileListBaseBinding as an included layout, exposing it as
 * includedLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollIncludeBaseBinding extends ViewDataBinding {

    @NonNull
    public final FileListBaseBinding includedLayout;

    public ScrollIncludeBaseBinding(Object bindingComponent, View root,
                                    FileListBaseBinding includedLayout) {
        // The 1 reserves one observed local field, which the subclass's onFieldChange handles as
        // id 0 for the included binding.
        super(bindingComponent, root, 1);
        this.includedLayout = includedLayout;
    }

}
