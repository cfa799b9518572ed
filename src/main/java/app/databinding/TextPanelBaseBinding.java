/*
 * Holds the four text views of a check-answer dialog, set once by a subclass, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Check-answer dialog (dialog_check_answer): title, message and its two buttons.
 */
public abstract class TextPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * The order must be cancel, ok, message, title; two swapped arguments swap the fields without
     * any error.
     */
    public TextPanelBaseBinding(Object bindingComponent, View root, TextView cancelButton, TextView okButton, TextView messageText, TextView titleText) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
