/*
 * Shows the outcome of a recovery run: status picks a success or failure icon and subtitle, and
 * message fills the value text. All fields are read in initViews, so they must be set before the
 * view is built, and an instance recreated from saved state is dismissed because they are not
 * restored.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelor.fileminer.recovery.R;

import app.databinding.InfoRowBindingBase;
import app.ui.BindingFragment;

public class StatusDialogFragment extends BindingFragment<InfoRowBindingBase> {
    public interface StatusListener {
    }

    public String message = "";
    public int status;
    public StatusListener listener;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_noti_password;
    }

    @Override
    public final void initViews(Bundle bundle) {
        // Status 0 or 2 counts as completed; every other value, 1 included, shows the
        // not-completed icon and text.
        if (status == 0 || status == 2) {

            binding.iconView.setImageResource(R.drawable.ic_action_done);
            binding.subtitleText.setText(getString(R.string.msg_reco_completed));
        } else {

            binding.iconView.setImageResource(R.drawable.ic_action_denied);
            binding.subtitleText.setText(getString(R.string.msg_reco_not_completed));
        }

        binding.valueText.setText(message);
        binding.labelText.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener(this, 4));

    }

}
