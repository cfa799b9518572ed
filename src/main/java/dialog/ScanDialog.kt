package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.DialogScanFileBinding
import com.applovin.impl.a.a.b_2

/**
 * Asks the user to scan the device (dialog_scan_file). OK dismisses and confirms; backing out
 * cancels.
 */
class ScanDialog(context: Context, @JvmField val iScan: ScanListener) : Dialog(context) {

    interface ScanListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogScanFileBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.okButton.setOnClickListener(b_2(this, 6))
        setOnCancelListener { iScan.onCancel() }
    }
}
