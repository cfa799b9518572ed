/*
 * Answers the confirmation dialog shown on back press in the media vault. Cancel only dismisses
 * the dialog; remove sets both transfer-stopped flags on App, posts the sticky event with code 2,
 * navigates back and then dismisses the dialog.
 */
package vault;

import com.sollelor.fileminer.recovery.App;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;

import app.dialog.ConfirmDialogFragment;
import events.EventMessage;

public final class VaultDialogListener implements ConfirmDialogFragment.ActionListener {
    public final MediaVaultFragment fragment;

    public VaultDialogListener(MediaVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void cancel() {
        this.fragment.extraDialog.dismiss();
    }

    @Override
    public final void remove() {
        // Both flags are set, whichever transfer direction was running.
        App.Companion.setTransferToVaultStopped(true);
        App.Companion.setTransferFromVaultStopped(true);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventMessage(2));
        MediaVaultFragment fragment = this.fragment;
        ((MainActivity) fragment.activity).navigateBack();
        fragment.extraDialog.dismiss();
    }
}
