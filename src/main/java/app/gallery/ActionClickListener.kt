package app.gallery

import adapter.AppAdapter
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.sheet.AppInfoSheetFragment
import app.util.AppUtils
import java.io.File
import java.net.URLConnection

class ActionClickListener(val position: Int, val type: Int, val requestListener: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        // Type 0 comes from the image pager and does nothing on click
        if (type == 0) {
            return
        }
        // Any nonzero type needs requestListener to be an AppAdapter whose iClickOpenApp is an
        // AppInfoSheetFragment; both casts sit outside the try, so a mismatch throws.
        val requestTransformation = requestListener as AppAdapter
        val packageName = requestTransformation.items[position].packageNameApp
        val actionRequest = requestTransformation.iClickOpenApp as AppInfoSheetFragment
        try {
            val file = File(actionRequest.filePath)
            if (file.exists()) {
                val type = URLConnection.guessContentTypeFromName(file.name)
                val intent = actionRequest.requireContext().packageManager.getLaunchIntentForPackage(packageName)
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity; the !! then throws and the catch shows "Open fail".
                // A content URI from the manifest's FileProvider, as AppUtils.openFile hands on.
                val uri = FileProvider.getUriForFile(actionRequest.requireContext(), actionRequest.requireContext().packageName + ".provider", file)
                intent!!.setDataAndType(uri, type)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                actionRequest.startActivity(intent)
            } else {
                AppUtils.showToast(actionRequest.requireContext(), "File does not exist")
            }
        } catch (e: Exception) {
            AppUtils.showToast(actionRequest.requireContext(), "Open fail")
        }
        // Runs after success and after either failure, so the sheet always closes.
        actionRequest.dismiss()
    }
}
