/*
 * Handles four VaultFragment actions, chosen by the constructor's type. Type 0 opens the vault
 * document destination with an int 1 in the bundle. Type 1 stores loading state 3 and shows the
 * "vault_doc" interstitial. Type 2 enters digit "4", and any other type enters "9".
 */
package app.vault.ui;

import android.os.Bundle;
import android.view.View;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel;

public final class VaultDocClickListener implements View.OnClickListener {
    public final int type;

    public final VaultFragment fragment;

    public VaultDocClickListener(VaultFragment vaultFragment, int type) {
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
                // Unlike the audio listener, this has no AppUtils.isRapidClick() gate; only a
                // non-null navController and an added fragment are required.
                if (((MainActivity) vaultFragment.requireActivity()).navController != null && vaultFragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    // The destination receives the int 1 under this key on every such click.
                    bundle.putInt("bundle_string_from_screen", 1);
                    ((MainActivity) vaultFragment.requireActivity()).navigateWithAnim(R.id.action_nav_vault_to_nav_vault_doc, bundle);
                    return;
                }
                return;
            }
            case 1: {
                // 3 marks the document choice; VaultObserver copies whatever integer is stored
                // here into "vault_choose_picture" when its Boolean branch fires with true.
                int flag = VaultFragment.DEFAULT_FLAG;
                ((VaultViewModel) vaultFragment.viewModel).loadingState.setValue(3);
                vaultFragment.showInterstitialAd("vault_doc", true);
                return;
            }
            case 2: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("4");
                return;
            }
            default: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("9");
                return;
            }
        }
    }
}
