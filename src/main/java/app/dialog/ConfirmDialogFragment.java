/*
 * Shows a two-button confirmation panel whose title, message and action label come from public
 * fields, set directly or by setFileItems for a file deletion. initViews copies those fields into
 * the bound views once, so they must be set before the view is created, and later changes are not
 * shown. Clicks on either button go through onClick to the ActionListener, which the caller
 * assigns beforehand.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelor.fileminer.recovery.R;

import app.databinding.PanelBaseBinding;
import app.ui.BindingFragment;

public class ConfirmDialogFragment extends BindingFragment<PanelBaseBinding> implements View.OnClickListener {
    public String title = "";
    public String message = "";
    public String buttonText = "";
    public ActionListener listener;
    /** The files this sheet is about. */
    public final java.util.ArrayList<app.model.FileItem> fileItems = new java.util.ArrayList<>();

    /** The sheet then asks about deleting these files, with their count, as the doc list's delete does. */
    public void setFileItems(app.model.FileItem... items) {
        fileItems.clear();
        java.util.Collections.addAll(fileItems, items);
        android.content.res.Resources resources = com.sollelor.fileminer.recovery.App.appContext.getResources();
        // With three items the title is the delete-title text followed by "(3)?".
        title = resources.getString(R.string.delete_confirm_title) + "(" + fileItems.size() + ")?";
        message = resources.getString(R.string.delete_confirm_message);
        buttonText = resources.getString(R.string.delete_confirm_button);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View view) {

        // Only the remove and cancel buttons are handled, and listener is called without a null
        // check, so it must be assigned before either button can be clicked.
        switch (view.getId()) {
            case R.id.remove_button -> listener.remove();
            case R.id.cancel_button -> listener.cancel();
        }

    }

    public interface ActionListener {
        void remove();

        void cancel();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The texts and listener live in plain fields that are not saved, so a fragment recreated
        // from saved state would come back blank and without a listener; it is dismissed instead.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_confirm_new;
    }

    @Override
    public final void initViews(Bundle bundle) {
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.removeButton.setText(buttonText);

        binding.cancelButton.setOnClickListener(this);
        binding.removeButton.setOnClickListener(this);

    }

}
