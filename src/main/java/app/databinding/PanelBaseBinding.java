/*
 * Holds the four text views of a confirm dialog, set once by a subclass, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Confirm dialog (dialog_confirm_new): title, message and its two buttons.
 */
public abstract class PanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView removeButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * The order must be cancel, remove, message, title; swapping two arguments silently swaps the
     * fields.
     */
    public PanelBaseBinding(Object bindingComponent, View root, TextView cancelButton, TextView removeButton, TextView messageText, TextView titleText) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.removeButton = removeButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
