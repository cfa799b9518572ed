package passcode;

import androidx.activity.OnBackPressedCallback;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.setpasscode.PassScreenFragment;

/**
 * Back on the passcode screen returns to the previous screen (the vault or the security question).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final PassScreenFragment fragment;

    public BackPressCallback(PassScreenFragment passScreenFragment) {
        super(true);
        this.fragment = passScreenFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }
}
