/*
 * Abstract holder for a layout whose only exposed view is its ConstraintLayout container, which a
 * subclass hands in after mapping and this class keeps final; no local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    public ContainerBinding(Object bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
