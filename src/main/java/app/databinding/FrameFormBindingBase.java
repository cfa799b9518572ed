/*
 * Keeps final references to two buttons, an EditText, title and message texts and two divider
 * views. They are copied in constructor order, with no include to observe.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Create-album dialog (dialog_create_album): a name field with title, message and two buttons.
 */
public abstract class FrameFormBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView submitButton;
    /**
     * An EditText, the one input view in this set; typed text is read from it.
     */
    @NonNull
    public final EditText hintView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are positional: cancel, submit, input, message, title, then the top and bottom
     * dividers. Swapping the two button TextViews would compile but rewire them.
     */
    public FrameFormBindingBase(Object bindingComponent, View root, TextView cancelButton, TextView submitButton, EditText hintView, TextView messageView, TextView titleView, View topDivider, View bottomDivider) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.hintView = hintView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
