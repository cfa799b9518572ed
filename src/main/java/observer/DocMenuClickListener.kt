/*
 * Mode 0 opens the sort popup under its anchor; any other mode shows the selected file's details
 * in a newly created bottom sheet.
 */
package observer

import android.view.View
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import com.google.gson.Gson
import androidx.core.os.bundleOf
import app.dialog.EventHandler

class DocMenuClickListener(private val fragment: DocFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0 ->{
                // Popup width is 1.2 times the sort layout's width, truncated: 301 px gives 361.
                fragment.sortPopup?.width = (fragment.binding.sortLayout.width.toDouble() * 1.2).toInt()
                fragment.sortPopup?.showAsDropDown(fragment.binding.sortAnchor)
            }
            else -> {
                // Stays disabled until DocBottomSheetCallback re-enables it on dismissal, so the
                // sheet cannot be opened twice meanwhile.
                fragment.binding.detailButton.isEnabled = false
                fragment.callback = EventHandler()

                val gson = Gson()
                // The file is passed as a JSON string in the arguments bundle.
                val detailJson: String = gson.toJson(fragment.selectedFile)
                val args = bundleOf("KEY_DETAIL_FILE" to detailJson)
                fragment.callback?.arguments = args

                fragment.callback?.listener = DocBottomSheetCallback(fragment)
                if (fragment.parentFragmentManager.findFragmentByTag("bottomSheetDialogFragment") == null) {
                    fragment.callback?.show(fragment.childFragmentManager, "bottomSheetDialogFragment")
                }

            }
        }

    }
}
