/*
 * Base for bindings that expose no views; it passes 0 as the observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmptyBaseBinding(final Object o, final View view) {
        super(o, view, 0);
    }
}
