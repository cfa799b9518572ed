/*
 * Base binding with no view fields and no observed local fields (the 0 passed to ViewDataBinding),
 * which a subclass uses when it needs only the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    public SimpleBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
