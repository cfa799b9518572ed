/*
 * Runnable for deferred work on the media vault fragment: type 0 reloads the vault items, and any
 * other type hides the progress layout and its overlay. Both branches check isAdded first, so
 * nothing is done on a fragment that has been removed in the meantime.
 */
package vault;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;

import app.databinding.MediaVaultBinding;

public final class VaultDeferredAction implements Runnable {
    public final int type;

    public final MediaVaultFragment fragment;

    public VaultDeferredAction(MediaVaultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MediaVaultFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                if (fragment.isAdded()) {
                    fragment.loadVaultItems();
                }
                break;
            default:
                if (fragment.isAdded()) {
                    ((MediaVaultBinding) fragment.binding).progressLayout.setVisibility(View.GONE);
                    ((MediaVaultBinding) fragment.binding).progressOverlay.setVisibility(View.GONE);
                }
        }
    }
}
