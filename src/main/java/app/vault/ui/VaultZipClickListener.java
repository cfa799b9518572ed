/*
 * Maps three VaultFragment actions by type, in a different order from the pictures and video
 * listeners. Type 0 enters digit "0", type 1 stores loading state 4 and shows the "vault_zip"
 * interstitial, and any other type enters "5".
 */
package app.vault.ui;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel;

public final class VaultZipClickListener implements View.OnClickListener {
    public final int type;

    public final VaultFragment fragment;

    public VaultZipClickListener(VaultFragment vaultFragment, int type) {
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
                vaultFragment.onDigitEntered("0");
                return;
            }
            case 1: {
                // 4 is the zip choice; across the five vault listeners the stored states are 0 to
                // 4, one each, and VaultObserver passes the stored one on unchanged.
                int flag = VaultFragment.DEFAULT_FLAG;
                ((VaultViewModel) vaultFragment.viewModel).loadingState.setValue(4);
                vaultFragment.showInterstitialAd("vault_zip", true);
                return;
            }
            default: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("5");
                return;
            }
        }
    }
}
