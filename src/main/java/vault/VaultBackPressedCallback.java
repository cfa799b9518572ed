/*
 * Handles the system back action on the media vault screen. While the progress layout is visible,
 * it creates the confirmation dialog on first use, wires it to VaultDialogListener and shows it.
 * Otherwise it posts a sticky event with code 2 and asks MainActivity to navigate back.
 */
package vault;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;
import com.ironsource.sdk.mediation.R;

import app.databinding.MediaVaultBinding;
import app.dialog.ConfirmDialogFragment;
import events.EventMessage;

public final class VaultBackPressedCallback extends OnBackPressedCallback {
    public final MediaVaultFragment fragment;

    public VaultBackPressedCallback(MediaVaultFragment fragment) {
        // Enabled from construction, so it intercepts back presses as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        MediaVaultFragment fragment = this.fragment;
        if (((MediaVaultBinding) fragment.binding).progressLayout.getVisibility() == View.VISIBLE) {
            // Ask for confirmation before leaving while work is in progress
            if (fragment.extraDialog == null) {
                fragment.extraDialog = new ConfirmDialogFragment();
                fragment.extraDialog.listener = new VaultDialogListener(fragment);
            }
            // Keeps the same dialog instance from being shown twice when back is pressed
            // repeatedly.
            if (!fragment.extraDialog.isVisible() && !fragment.extraDialog.isAdded()) {
                fragment.extraDialog.title = fragment.activity.getResources().getString(2132017698);
                fragment.extraDialog.message = fragment.activity.getResources().getString(2132017495);
                fragment.extraDialog.buttonText = fragment.activity.getResources().getString(R.string.yes);
                fragment.extraDialog.show(fragment.getChildFragmentManager(), null);
            }
        } else {
            // Sticky, so the event is kept for subscribers that register after it is posted.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventMessage(2));
            ((MainActivity) fragment.activity).navigateBack();
        }
    }
}
