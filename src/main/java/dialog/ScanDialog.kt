/*
 * Builds the scan prompt from dialog_scan_file through data binding when the dialog is created,
 * then gives the OK button a click handler that holds this dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.DialogScanFileBinding
import app.dialog.ActionDialog
import com.applovin.impl.a.a.b_2
import com.sollelor.fileminer.recovery.R

/**
 * The scan prompt (dialog_scan_file). Its OK button closes it and then confirms to iScan.
 */
class ScanDialog(context: Context, val iScan: ActionDialog.ActionDialogListener) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches the root, and !! throws if no binding
        // comes back.
        val binding = DataBindingUtil.inflate<DialogScanFileBinding>(
            LayoutInflater.from(context), R.layout.dialog_scan_file, null, false
        )!!
        setContentView(binding.root)
        binding.okButton.setOnClickListener(b_2(this, 6))
    }
}
