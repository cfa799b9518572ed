/*
 * Click handler with two flows. Action 0 only calls scanAllFile on the fragment. Any other action
 * requires the fragment to be added and storage permission to be granted. It starts a video scan
 * when viewMode is -1, then sets fileCount to 1 and shows an interstitial ad.
 */
package app.recover.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import app.util.AppUtils
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel

class VideoRecoverClickListener(private val fragment: RecoverFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.scanAllFile()
            }
            else -> {
                if (fragment.isAdded()&& AppUtils.hasStoragePermission(fragment.requireContext())) {
                    // Here viewMode -1 is the first-run check, where RecoverButtonClickListener
                    // uses lastPosition.
                    if (App.instance.viewMode == -1) {
                        App.instance.scanResultsPublished = false
                        (fragment.activity as MainActivity).isFirstSearch = true
                        // LaunchSearchJobRunnable action 1 (emitRecoverToggleThird) runs after 100
                        // ms, then LaunchLoadJobRunnable action 1 (emitRecoverSelectionAddOne)
                        // runs after 800 ms.
                        Handler(Looper.getMainLooper()).postDelayed(LaunchSearchJobRunnable(fragment, 1), 100)
                        Handler(Looper.getMainLooper()).postDelayed(LaunchLoadJobRunnable(fragment, 1), 800)
                        // Setting videoScanPending makes RecoverButtonClickListener action 0 show
                        // the warning toast.
                        App.instance.videoScanPending =true
                    }
                    (fragment.viewModel as RecoverViewModel).fileCount.setValue(1)
                    // Runs on every permitted click after fileCount is set, even when no scan was
                    // started.
                    fragment.showInterstitialAd("recovery_video", false)

                }
            }
        }
    }
}
