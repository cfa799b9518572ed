/*
 * Maps three VaultFragment actions by type. Type 0 stores loading state 0 and shows the
 * "vault_pics" interstitial, type 1 enters digit "1", and any other type enters digit "6".
 */
package app.vault.ui;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel;

public final class VaultPicsClickListener implements View.OnClickListener {
    public final int type;

    public final VaultFragment fragment;

    public VaultPicsClickListener(VaultFragment vaultFragment, int type) {
        this.type = type;
        this.fragment = vaultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VaultFragment vaultFragment = this.fragment;
        switch (type) {
            case 0: {
                // 0 is stored before the ad so that VaultObserver, on a later true, reads it and
                // forwards it as "vault_choose_picture" to the pictures destination before
                // clearing it.
                int flag = VaultFragment.DEFAULT_FLAG;
                ((VaultViewModel) vaultFragment.viewModel).loadingState.setValue(0);
                vaultFragment.showInterstitialAd("vault_pics", true);
                return;
            }
            case 1: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("1");
                return;
            }
            default: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("6");
                return;
            }
        }
    }
}
