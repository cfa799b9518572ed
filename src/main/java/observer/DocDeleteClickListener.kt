/*
 * Handles two document-screen buttons, chosen by mode: mode 0 asks for confirmation before
 * deleting the adapter's selected paths, and any other mode handles the back action for some
 * recycle types. Both paths read state straight from the fragment, so its adapter and loading
 * dialog must be set before a click.
 */
package observer

import android.view.View
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import app.util.AppUtils

class DocDeleteClickListener(private val fragment: DocFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0 ->{
                // Throws if the adapter is null; this count drives both the confirm title and the
                // empty-selection toast.
                val paths: MutableList<String> = fragment.adapter?.selectedPaths!!
                if (paths.size > 0) {
                    // Skips showing while the dialog is already visible or attached, so repeated
                    // taps do not add a second copy.
                    if (!fragment.loadingDialog!!.isVisible && !fragment.loadingDialog!!.isAdded) {
                        if (fragment.parentFragmentManager.findFragmentByTag("conFirmDialogs") == null) {
                            // With 3 paths the title becomes the resource text followed by "(3)?".
                            fragment.loadingDialog?.title =
                                fragment.hostActivity.resources.getString(2132017334) + '(' + paths.size + ")?"
                        }
                        fragment.loadingDialog?.message =
                            fragment.hostActivity.resources.getString(2132017781)
                        fragment.loadingDialog?.buttonText = fragment.hostActivity.resources.getString(2132017460)
                        fragment.loadingDialog?.show(fragment.childFragmentManager, "conFirmDialogs")
                    }
                } else {
                    AppUtils.showToast(fragment.hostActivity, fragment.hostActivity.getString(2132017654))
                }
            }
            else -> {

                // For other recycle types this button does nothing.
                if (fragment.recycleType == 70 || fragment.recycleType == 90 || fragment.recycleType == 80) {
                    if (fragment.binding.header.animationView.visibility == View.VISIBLE) {
                        fragment.optionsMenu?.show()
                    } else {
                        App.instance.stringCache.clear()
                        fragment.showInterstitialAd("back_document", false)
                    }
                }
            }
        }

    }
}
