/*
 * A passcode keypad key: a click passes one digit string to onDigitEntered, and the digit is
 * chosen by the type fixed at construction.
 */
package passcode;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.setpasscode.PassScreenFragment;

/**
 * Keypad keys of the passcode screen: type 0 enters digit 8, type 1 digit 0, any other type digit 6.
 */
public final class PassDigitListener implements View.OnClickListener {
    public final int type;

    public final PassScreenFragment fragment;

    public PassDigitListener(PassScreenFragment passScreenFragment, int type) {
        this.type = type;
        this.fragment = passScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 and 1 are matched. Any other type, for example 2 or -1, reaches the default
        // branch and enters digit 6.
        switch (type) {
            case 0:
                fragment.onDigitEntered("8");
                return;
            case 1:
                fragment.onDigitEntered("0");
                return;
            default:
                fragment.onDigitEntered("6");
                return;
        }
    }
}
