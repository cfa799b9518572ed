package passcode;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.setpasscode.PassScreenFragment;

/**
 * Type 0 (the option key) leaves the passcode screen. Type 1 enters digit 2. Any other type clears
 * the code being typed, so it can be typed again from the first digit.
 */
public final class PassActionListener implements View.OnClickListener {
    public final int type;

    public final PassScreenFragment fragment;

    public PassActionListener(PassScreenFragment passScreenFragment, int type) {
        this.type = type;
        this.fragment = passScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                if (((MainActivity) fragment.requireActivity()).navController != null && fragment.isAdded()) {
                    ((MainActivity) fragment.requireActivity()).navigateBack();
                }
                return;
            case 1:
                fragment.onDigitEntered("2");
                return;
            default:
                if (!fragment.acceptingInput) return;
                if (fragment.settingUp && fragment.confirming) {
                    fragment.confirmPass = "";
                } else {
                    fragment.firstPass = "";
                }
                fragment.digitCount = 1;
                fragment.resetDots();
                return;
        }
    }
}
