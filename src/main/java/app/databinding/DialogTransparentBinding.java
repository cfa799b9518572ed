/*
 * Holds the two button TextViews shared by the permission dialog's concrete binding. That binding
 * reads them from slots 1 and 2 of its mapped array and passes them here as confirm, then cancel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Permission dialog (dialog_permission): confirm and cancel buttons.
 */
public abstract class DialogTransparentBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;

    public DialogTransparentBinding(Object bindingComponent, View root, TextView confirmButton, TextView cancelButton) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
