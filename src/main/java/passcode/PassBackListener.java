package passcode;

import android.os.Bundle;
import android.view.View;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.setpasscode.PassScreenFragment;

/**
 * Type 0 (the bottom button, shown only when a passcode is set) is "forgot passcode": it opens the
 * security question as the vault's forgot key does. Any other type enters digit 4.
 */
public final class PassBackListener implements View.OnClickListener {
    public final int type;

    public final PassScreenFragment fragment;

    public PassBackListener(PassScreenFragment passScreenFragment, int type) {
        this.type = type;
        this.fragment = passScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                if (((MainActivity) fragment.requireActivity()).navController != null && fragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_string_from_screen", 1);
                    ((MainActivity) fragment.requireActivity()).navigateWithAnim(R.id.intruder, bundle);
                }
                return;
            default:
                fragment.onDigitEntered("4");
                return;
        }
    }
}
