package app.dialog

import android.app.Activity
import android.content.Context
import app.util.AppUtils
import com.sollelor.fileminer.recovery.ui.main.MainActivity

/**
 * Storage-permission gate in front of a scan: with the permission granted the scan starts,
 * otherwise the activity asks for it and the scan is reported as stopped.
 */
class ConfirmDialog(private val context: Context) {

    interface ConfirmDialogListener {
        fun onScanStarted()
        fun onScanStopped()
    }

    private var listener: ConfirmDialogListener? = null

    fun setListener(listener: ConfirmDialogListener) {
        this.listener = listener
    }

    fun requestPermissions(activity: Activity) {
        if (AppUtils.hasStoragePermission(context)) {
            listener?.onScanStarted()
        } else {
            (activity as? MainActivity)?.checkStoragePermission()
            listener?.onScanStopped()
        }
    }
}
