/*
 * A keypad key of the passcode screen: each instance hands one digit to the fragment's
 * onDigitEntered, picked by the type given when it is built.
 */
package passcode;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.setpasscode.PassScreenFragment;

/**
 * Keypad keys of the passcode screen: type 0 enters digit 5, type 1 digit 9, any other type digit 1.
 */
public final class PassDeleteListener implements View.OnClickListener {
    public final int type;

    public final PassScreenFragment fragment;

    public PassDeleteListener(PassScreenFragment passScreenFragment, int type) {
        this.type = type;
        this.fragment = passScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type is final, so one view keeps entering the same digit. Types 0 and 1 are singled out;
        // type 2 or any other value falls through to digit 1.
        switch (type) {
            case 0:
                fragment.onDigitEntered("5");
                return;
            case 1:
                fragment.onDigitEntered("9");
                return;
            default:
                fragment.onDigitEntered("1");
                return;
        }
    }
}
