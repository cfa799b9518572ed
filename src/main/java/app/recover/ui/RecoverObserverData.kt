/*
 * Mirrors a scan's progress from the fragment's activity view model onto the recover screen:
 * per-category counts, a running total, a looping wait animation and a final arc chart. observe
 * starts one collector per flow while the fragment is at least CREATED. Each category count is
 * written into a field on App.instance before its text is set, and the total and scan-done
 * collectors read those fields back to feed circleChart.buildArcs. When the scan finishes, the
 * pending flags on App.instance are cleared and the chart replaces the animation.
 */
package app.recover.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import kotlinx.coroutines.launch

/**
 * The fragment supplies the binding, view model and strings for every collector; the bundle only
 * decides whether total updates rebuild the chart.
 */
class RecoverObserverData(
    private val fragment: RecoverFragment,
    private val bundle: Bundle?,
) {
    /**
     * Suspends for as long as repeatOnLifecycle does, so callers should run it in a coroutine
     * scoped to the fragment rather than wait for it to return.
     */
    suspend fun observe() {
        // The block is cancelled when the lifecycle drops below CREATED and restarted with fresh
        // collectors when it returns.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each collector needs its own launch because collect suspends until its flow
            // completes, so collecting in sequence would leave later flows unobserved.
            launch {
                fragment.activityViewModel.imageCountFlow.collect { count ->
                    if (count == -1) {
                        // A count of -1 marks a category still being counted and shows the
                        // counting string instead of a number.
                        fragment.binding.imageCount.setText(fragment.getString(R.string.counting))
                    } else {
                        fragment.binding.statusText.setText(fragment.getString(R.string.scanner_image))
                        // The image count must be stored before updateCountText runs, and
                        // buildArcs later reads lastSortMode as its first arc value.
                        App.instance.lastSortMode = count
                        fragment.updateCountText()
                        // For a count of 42 this shows 42, a space, then the found string.
                        fragment.binding.imageCount.setText("$count ${fragment.getString(R.string.found)}")
                    }
                }
            }
            // Video counts go to viewMode, audio to lastPosition, documents to selectedPosition
            // and archives to fileCount; otherwise each collector matches the image one.
            launch {
                fragment.activityViewModel.videoCountFlow.collect { count ->
                    if (count == -1) {
                        fragment.binding.videoCount.setText(fragment.getString(R.string.counting))
                    } else {
                        fragment.binding.statusText.setText(fragment.getString(R.string.scanner_image))
                        App.instance.viewMode = count
                        fragment.updateCountText()
                        fragment.binding.videoCount.setText("$count ${fragment.getString(R.string.found)}")
                    }
                }
            }
            launch {
                fragment.activityViewModel.audioCountFlow.collect { count ->
                    if (count == -1) {
                        fragment.binding.audioCount.setText(fragment.getString(R.string.counting))
                    } else {
                        fragment.binding.statusText.setText(fragment.getString(R.string.scanner_image))
                        App.instance.lastPosition = count
                        fragment.updateCountText()
                        fragment.binding.audioCount.setText("$count ${fragment.getString(R.string.found)}")
                    }
                }
            }
            launch {
                fragment.activityViewModel.documentCountFlow.collect { count ->
                    if (count == -1) {
                        fragment.binding.documentCount.setText(fragment.getString(R.string.counting))
                    } else {
                        fragment.binding.statusText.setText(fragment.getString(R.string.scanner_image))
                        App.instance.selectedPosition = count
                        fragment.updateCountText()
                        fragment.binding.documentCount.setText("$count ${fragment.getString(R.string.found)}")
                    }
                }
            }
            launch {
                fragment.activityViewModel.zipCountFlow.collect { count ->
                    if (count == -1) {
                        fragment.binding.archiveCount.setText(fragment.getString(R.string.counting))
                    } else {
                        fragment.binding.statusText.setText(fragment.getString(R.string.scanner_image))
                        App.instance.fileCount = count
                        fragment.updateCountText()
                        fragment.binding.archiveCount.setText("$count ${fragment.getString(R.string.found)}")
                    }
                }
            }
            launch {
                // The total is only shown as text and, unlike the category counts, is not stored
                // on App.instance.
                fragment.activityViewModel.totalCountFlow.collect { prog ->
                    if (prog == -1) {
                        fragment.binding.progressText.setText(fragment.getString(R.string.counting))
                    } else {
                        fragment.binding.statusText.setText(fragment.getString(R.string.scanner_image))
                        fragment.binding.progressText.setText("$prog")
                        // With a null bundle the chart is drawn only when scanDone emits true.
                        bundle?.let {
                            // The arc order is image, video, audio, document, archive, then
                            // lastSelection, which differs from the order the counts are stored
                            // above.
                            fragment.binding.circleChart.buildArcs(
                                App.instance.lastSortMode.toFloat(),
                                App.instance.viewMode.toFloat(),
                                App.instance.lastPosition.toFloat(),
                                App.instance.selectedPosition.toFloat(),
                                App.instance.fileCount.toFloat(),
                                App.instance.lastSelection.toFloat()
                            )
                        }
                    }
                }
            }
            launch {
                fragment.activityViewModel.scanning.collect { loading ->
                    if (loading) {
                        // Cancelling first makes start replay the animation from its beginning if
                        // it was already running; all three calls are skipped when animator is
                        // null.
                        fragment.binding.circleAnimation.animator?.cancel()
                        fragment.binding.circleAnimation.animator?.repeatCount =
                            ValueAnimator.INFINITE
                        fragment.binding.circleAnimation.animator?.start()
                        fragment.binding.circleChart.visibility = View.INVISIBLE
                        fragment.binding.circleAnimation.visibility = View.VISIBLE
                        fragment.binding.statusText.visibility = View.INVISIBLE
                    } else {
                        // A false value only stops the animation and shows the status text; the
                        // chart stays invisible until scanDone emits true.
                        fragment.binding.circleAnimation.animator?.cancel()
                        fragment.binding.statusText.visibility = View.VISIBLE
                    }
                }
            }
            launch {
                fragment.activityViewModel.scanDone.collect { isDone ->
                    if (isDone) {
                        // Any category whose flow has not yet emitted a non-negative count keeps
                        // whatever value its App.instance field already held.
                        fragment.binding.circleChart.buildArcs(
                            App.instance.lastSortMode.toFloat(),
                            App.instance.viewMode.toFloat(),
                            App.instance.lastPosition.toFloat(),
                            App.instance.selectedPosition.toFloat(),
                            App.instance.fileCount.toFloat(),
                            App.instance.lastSelection.toFloat()
                        )
                        // Resets the five per-category pending flags and scanResultsPublished
                        // together once the chart is built.
                        App.instance.apply {
                            imageScanPending = false
                            videoScanPending = false
                            audioScanPending = false
                            docScanPending = false
                            zipScanPending = false
                            scanResultsPublished = false
                        }
                        // A false scanDone value leaves all of this untouched.
                        fragment.binding.circleChart.visibility = View.VISIBLE
                        fragment.binding.circleAnimation.visibility = View.INVISIBLE
                        fragment.binding.circleAnimation.animator?.cancel()
                        fragment.binding.statusText.visibility = View.VISIBLE
                        (fragment.activity as MainActivity).isFirstSearch = true
                    }
                }
            }
        }
    }
}
