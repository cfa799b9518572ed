/*
 * A plain Dialog that inflates the permission layout over a transparent window and reports a
 * confirm tap to an optional ConfirmListener. binding is only set once onCreate has run, which the
 * Dialog does on its first show or create.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sollelor.fileminer.recovery.R;

import app.databinding.DialogTransparentBinding;

public final class TransparentDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    public ConfirmListener listener;
    public DialogTransparentBinding binding;

    public interface ConfirmListener {
        void onConfirm();
    }


    public TransparentDialog(@NonNull Context context) {

        super(context, R.style.TransparentDialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the dialog do not close it, so only the two buttons do.
        setCancelable(false);

        // Set the background color to transparent
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());

        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_permission, null, false);
        setContentView(binding.getRoot());
        binding.confirmButton.setOnClickListener(v -> {
            // The dialog is dismissed first; the listener is optional and skipped when null.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        binding.cancelButton.setOnClickListener(v -> dismiss());

    }
}
