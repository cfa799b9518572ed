/*
 * Click handler for the recover screen, where action picks one of two flows, and both do nothing
 * unless the fragment is added. Action 0 refuses with a toast while any image, video, audio, doc
 * or zip scan is pending. Otherwise it shows the scan-request dialog or navigates to the files
 * screen, based on saved App state and the five count labels. Any other action needs storage
 * permission. On a first run it clears scanResultsPublished, posts two delayed runnables and marks
 * the audio scan pending, then sets fileCount to 3 and shows an interstitial ad.
 */
package app.recover.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.databinding.RecoverBinding
import app.util.AppUtils
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel

class RecoverButtonClickListener(private val fragment: RecoverFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                 if (fragment.isAdded()) {
                    val app = App.instance
                    if (!app.imageScanPending && !app.videoScanPending && !app.audioScanPending && !app.docScanPending && !app.zipScanPending) {
                        // If any of these five saved values is still -1, it counts as no earlier
                        // scan, so isFirstSearch is set and the dialog opens.
                        if (app.lastSortMode != -1 && app.viewMode != -1 && app.lastPosition != -1 && app.selectedPosition != -1 && app.fileCount != -1) {
                            // Each label is parsed below with toIntOrNull, so a label holding
                            // non-numeric text counts as a missing count.
                            val obj1 = (fragment.binding as RecoverBinding).photoCountText.getText().toString()
                            val obj2 = (fragment.binding as RecoverBinding).videoCountText.getText().toString()
                            val obj3 = (fragment.binding as RecoverBinding).audioCountText.getText().toString()
                            val obj4 = (fragment.binding as RecoverBinding).documentCountText.getText().toString()
                            val obj5 = (fragment.binding as RecoverBinding).otherCountText.getText().toString()
                            // Only a partial set of counts asks for a new scan; all or none go straight to the results.
                            if (!(obj1.toIntOrNull() != null && obj2.toIntOrNull() != null && obj3.toIntOrNull() != null && obj4.toIntOrNull() != null && obj5.toIntOrNull() != null) &&
                                (obj1.toIntOrNull() != null || obj2.toIntOrNull() != null || obj3.toIntOrNull() != null || obj4.toIntOrNull() != null || obj5.toIntOrNull() != null)
                            ) {
                                // For example, photo "12" and video "5" with the other three
                                // labels non-numeric make a partial set, so the dialog opens. With
                                // all five numeric, or none, the click navigates to
                                // navigation_files.
                                fragment.dialogRequestScanFile.show()
                            } else {
                                (fragment.activity as MainActivity).navigateTo(R.id.navigation_files, null)
                            }
                        } else {
                            (fragment.activity as MainActivity).isFirstSearch = true
                            fragment.dialogRequestScanFile.show()
                        }
                    } else {
                        var t2 = Toast.makeText(fragment.context, fragment.context?.getText(R.string.ad_show_warning), Toast.LENGTH_SHORT)
                        t2.show()
                    }
                }
            }
            else -> {
                if (fragment.isAdded()) {
                    // Without storage permission the click does nothing, not even the fileCount
                    // update.
                    if(AppUtils.hasStoragePermission(fragment.requireContext())) {
                        // lastPosition -1 starts a new scan. Otherwise only fileCount is set and
                        // the ad is shown.
                        if (App.instance.lastPosition == -1) {
                            App.instance.scanResultsPublished = false
                            (fragment.activity as MainActivity).isFirstSearch = true
                            // On the main thread, LaunchLoadJobRunnable action 0 runs 100 ms after
                            // the click and LaunchRecoverJobRunnable action 1 runs at 800 ms, so
                            // the load step always comes first.
                            Handler(Looper.getMainLooper()).postDelayed(LaunchLoadJobRunnable(fragment, 0), 100)
                            Handler(Looper.getMainLooper()).postDelayed(LaunchRecoverJobRunnable(fragment, 1), 800)
                            // Setting audioScanPending makes action 0 of this listener show the
                            // warning toast.
                            App.instance.audioScanPending = true
                        }


                        (fragment.viewModel as RecoverViewModel).fileCount.setValue(3)
                        // fileCount is set to 3 before the ad request on every permitted click,
                        // whether or not a scan was started.
                        fragment.showInterstitialAd("recovery_audio", false)
                    }
                }
            }
        }


    }
}
