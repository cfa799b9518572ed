/*
 * Shows a title and message panel with a cancel button that dismisses it and an OK button whose
 * click handler is built with this fragment. The title and message fields are read once in
 * initViews, so they must be set before the view is created.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelor.fileminer.recovery.R;

import app.databinding.TextPanelBaseBinding;
import app.ui.BindingFragment;

public class InfoDialogFragment extends BindingFragment<TextPanelBaseBinding> {
    public String title = "";
    public String message = "";
    public InfoListener listener;

    public interface InfoListener {
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recreated instances are dismissed because the public fields are not restored with them.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_check_answer;
    }

    @Override
    public final void initViews(Bundle bundle) {
        binding.titleText.setText(title);
        binding.messageText.setText(message);

        binding.cancelButton.setOnClickListener(v -> dismiss());

        binding.okButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this,5));

    }

}
