/*
 * Observes LiveData for VaultFragment, and type decides how each emitted value is read. Type 0
 * treats it as a List and passes it, with the binding's countView, to
 * VaultFragment.setLockedCount. Any other type treats it as a Boolean. On true with a stored
 * loading state, it navigates to the vault pictures destination carrying that state, then sets
 * loadingState to null and resumeEvent to false. A later true then does nothing until a click
 * listener stores a new state.
 */
package app.vault.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel;

import app.databinding.FragmentVaultBinding;

import java.util.List;

public final class VaultObserver implements Observer {
    public final int type;

    public final VaultFragment fragment;

    public VaultObserver(VaultFragment vaultFragment, int type) {
        this.type = type;
        this.fragment = vaultFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        VaultFragment vaultFragment = this.fragment;
        switch (type) {
            case 0: {
                List list = (List) obj;
                int flag = VaultFragment.DEFAULT_FLAG;
                VaultFragment.setLockedCount(list, ((FragmentVaultBinding) vaultFragment.binding).countView);
                return;
            }
            default: {
                int flag = VaultFragment.DEFAULT_FLAG;
                vaultFragment.getClass();
                // A false, or a null loadingState, leaves everything unchanged. For example, after
                // a video click stores 1, a true here navigates with vault_choose_picture = 1.
                if (((Boolean) obj).booleanValue() && ((VaultViewModel) vaultFragment.viewModel).loadingState.getValue() != null) {
                    int intValue = ((Integer) ((VaultViewModel) vaultFragment.viewModel).loadingState.getValue()).intValue();
                    // If this check fails, the state is still cleared below, so the stored choice
                    // is discarded and not retried.
                    if (((MainActivity) vaultFragment.requireActivity()).navController != null && vaultFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("vault_choose_picture", intValue);
                        ((MainActivity) vaultFragment.requireActivity()).navigateWithAnim(R.id.action_nav_vault_to_nav_vault_pics, bundle);
                    }
                    ((VaultViewModel) vaultFragment.viewModel).loadingState.setValue(null);
                    ((VaultViewModel) vaultFragment.viewModel).resumeEvent.setValue(Boolean.FALSE);
                    return;
                }
                return;
            }
        }
    }
}
