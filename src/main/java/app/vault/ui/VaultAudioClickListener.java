/*
 * One listener class serves four VaultFragment actions, chosen by the type fixed at construction.
 * Type 0 opens the vault audio destination. Type 1 stores loading state 2 and shows the
 * "vault_audio" interstitial. Type 2 enters digit "3", and any other type enters "8".
 */
package app.vault.ui;

import android.os.Bundle;
import android.view.View;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel;

import app.util.AppUtils;

public final class VaultAudioClickListener implements View.OnClickListener {
    public final int type;

    public final VaultFragment fragment;

    public VaultAudioClickListener(VaultFragment vaultFragment, int type) {
        this.type = type;
        this.fragment = vaultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VaultFragment vaultFragment = this.fragment;
        switch (type) {
            case 0: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.getClass();
                // Navigation happens only when AppUtils.isRapidClick() returns true, the
                // activity's navController is set and the fragment is added; otherwise the click
                // is dropped. Because of short-circuit evaluation, requireActivity is reached only
                // after isRapidClick passes.
                if (AppUtils.isRapidClick() && ((MainActivity) vaultFragment.requireActivity()).navController != null && vaultFragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    // The audio destination always receives false under this key from this click.
                    bundle.putBoolean("bundle_boolean_is_forgot_pass", false);
                    ((MainActivity) vaultFragment.requireActivity()).navigateWithAnim(R.id.action_nav_vault_to_nav_vault_audio, bundle);
                    return;
                }
                return;
            }
            case 1: {
                // State 2 is stored before the ad is shown. When VaultObserver's Boolean branch
                // later fires with true, it reads this 2, passes it as "vault_choose_picture" and
                // clears it.
                int flag = VaultFragment.DEFAULT_FLAG;
                ((VaultViewModel) vaultFragment.viewModel).loadingState.setValue(2);
                vaultFragment.showInterstitialAd("vault_audio", true);
                return;
            }
            case 2: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("3");
                return;
            }
            default: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("8");
                return;
            }
        }
    }
}
