/*
 * A keypad key of the passcode screen that sends one of two digits to onDigitEntered, chosen by
 * its fixed type.
 */
package passcode;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.setpasscode.PassScreenFragment;

/**
 * Keypad keys of the passcode screen: type 0 enters digit 7, any other type digit 3.
 */
public final class PassResetListener implements View.OnClickListener {
    public final int type;

    public final PassScreenFragment fragment;

    public PassResetListener(PassScreenFragment passScreenFragment, int type) {
        this.type = type;
        this.fragment = passScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only type 0 is singled out; type 1, type 2 or any other value enters digit 3.
        switch (type) {
            case 0:
                fragment.onDigitEntered("7");
                return;
            default:
                fragment.onDigitEntered("3");
                return;
        }
    }
}
