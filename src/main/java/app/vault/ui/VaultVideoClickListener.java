/*
 * Maps three VaultFragment actions by type. Type 0 stores loading state 1 and shows the
 * "vault_video" interstitial, type 1 enters digit "2", and any other type enters digit "7".
 */
package app.vault.ui;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel;

public final class VaultVideoClickListener implements View.OnClickListener {
    public final int type;

    public final VaultFragment fragment;

    public VaultVideoClickListener(VaultFragment vaultFragment, int type) {
        this.type = type;
        this.fragment = vaultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VaultFragment vaultFragment = this.fragment;
        switch (type) {
            case 0: {
                // 1 tags the video choice; it must be set before showInterstitialAd so
                // VaultObserver finds a non-null state when its Boolean branch sees true.
                int flag = VaultFragment.DEFAULT_FLAG;
                ((VaultViewModel) vaultFragment.viewModel).loadingState.setValue(1);
                vaultFragment.showInterstitialAd("vault_video", true);
                return;
            }
            case 1: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("2");
                return;
            }
            default: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.onDigitEntered("7");
                return;
            }
        }
    }
}
