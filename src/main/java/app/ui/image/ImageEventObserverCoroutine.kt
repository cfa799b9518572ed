/*
 * Keeps the image and video recovery screen in step with the shared activity view model by
 * collecting its flows while the fragment's lifecycle is at least CREATED. Each flow gets its own
 * child coroutine, and each one writes into the fragment's adapter, header views, loading layout
 * or selectedFiles set. Four collectors run for every fragment. The fragment's screenType and
 * recycleType then choose which extra collectors start. When the lifecycle drops below CREATED,
 * repeatOnLifecycle cancels all of them, and it starts them again when the lifecycle returns.
 */
package app.ui.image

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ImageFragmentBinding
import app.log.Logger
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment
import events.RecoveryStateEvent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every read and write goes through the wrapped fragment, so the
 * fragment's binding, adapter and view model must be set up before run is called.
 */
class ImageEventObserverCoroutine(private val fragment: ImageAndVideoFragment) {

    /**
     * Suspends until the fragment's lifecycle is destroyed, because repeatOnLifecycle only returns
     * then, so the caller has to start it from its own coroutine rather than wait on it.
     */
    suspend fun run() {
        // The block below is re-run from the start each time the lifecycle reaches CREATED again,
        // so every collector is relaunched and resubscribes to its flow.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each collect suspends for as long as its flow stays active, so every flow gets a
            // separate launch; collecting them one after another in this block would leave all but
            // the first waiting.
            launch {
                fragment.activityViewModel.reloadFlow.collect {
                    // Every emitted Boolean is passed on, and resetSelection returns at once for
                    // false.
                    resetSelection(it)
                }
            }

            launch {
                fragment.activityViewModel.scanning.collect {
                    // Only shows the progress bar; a false value leaves it as it is, and the
                    // selection collectors below hide it when a scan finishes.
                    if (it) (fragment.binding as ImageFragmentBinding).headerLayout.progressBar.visibility = View.VISIBLE
                }
            }
            launch {
                // A sort from the popup: the grouped list for this screen's recycleType.
                fragment.activityViewModel.groupEventsFlow.collect { (target, data) ->
                    if (target == fragment.recycleType) {
                        // Applied only when the event's target equals this fragment's recycleType,
                        // so fragments with a different recycleType ignore the same event.
                        fragment.mediaAdapter?.changeDataListSort(data, fragment.isDefaultOrder)
                        ImageAndVideoFragment.updateVisibility(fragment, data.size)
                    }
                }
            }
            launch {
                // A delete finished: the recovered folder of this type is listed again.
                fragment.activityViewModel.deleteResultFlow.collect {
                    // Re-emits the recovery state for this screenType so that listeners of
                    // recoveryState reload after a delete.
                    fragment.activityViewModel.recoveryState.emit(RecoveryStateEvent(fragment.screenType))
                }
            }
            // Which flows are observed depends on the screen type and the list type of the fragment
            when(fragment.screenType) {
                // Only the recycleType values 6 and 60 launch extra collectors for screenType 0;
                // any other value gets only the four common collectors.
                0 -> when (fragment.recycleType) {
                    6 -> {
                        launch {
                            // filterNotNull drops null emissions, so the adapter is only handed a
                            // real list.
                            fragment.activityViewModel.imagesGroupFlow.filterNotNull().collect {data ->
                                if (fragment.isAdded) {
                                    // isAdded is checked when the data arrives, not when the
                                    // posted call runs 100 ms later on the main thread.
                                    Handler(Looper.getMainLooper()).postDelayed({ fragment.updateListDeleteUI() }, 100L)
                                }
                                fragment.mediaAdapter?.changeDataListSort(data, fragment.isDefaultOrder)
                                // The visibility update receives the new list size, so an empty
                                // list (size 0) is handled the same way as any other size here.
                                ImageAndVideoFragment.updateVisibility(fragment, data.size)
                            }
                        }
                        launch {
                            fragment.activityViewModel.recoveredImagesFlow.filterNotNull().collect {dataSet->
                                fragment.selectedFiles.clear()
                                // Clearing first makes selectedFiles hold exactly the latest
                                // emitted set, with nothing kept from earlier emissions.
                                fragment.selectedFiles.addAll(dataSet)
                            }
                        }
                    }
                    60 -> {
                        launch {
                            // asFlow turns the LiveData into a flow, so it is collected like the
                            // other sources and is cancelled with them.
                            fragment.activityViewModel.imageAlbumsLive.asFlow().collect {data ->
                                Logger.forest.logDebug("samKT eventObserverDataed: ${data.size}")
                                fragment.mediaAdapter?.changeDataListSort(data, fragment.isDefaultOrder)
                                ImageAndVideoFragment.updateVisibility(fragment, data.size)
                            }
                        }
                        launch {
                            fragment.activityViewModel.imageListFlow.collect {dataSet->
                                fragment.selectedFiles.clear()
                                fragment.selectedFiles.addAll(dataSet)
                            }
                        }
                        launch {
                            fragment.activityViewModel.imageCountFlow.collect {
                                // A count of -1 is shown as "0"; any other value is shown as it
                                // is, for example 12 as "12".
                                if ( it == -1){
                                    (fragment.binding as ImageFragmentBinding).headerLayout.countText.text = "0"
                                }else  (fragment.binding as ImageFragmentBinding).headerLayout.countText.text = it.toString()
                            }
                        }

                        launch {
                            // The header title is replaced by each emitted path string.
                            fragment.activityViewModel.imagePathFlow.collect {
                                (fragment.binding as ImageFragmentBinding).headerLayout.titleText.text = it
                            }
                        }

                        launch {
                            fragment.activityViewModel.imageSelection.collect {

                                if (it.finished) {
                                    // Acts only once the selection reports finished: a count above
                                    // 0 hides the loading layout and a count of 0 shows it. A
                                    // negative count leaves the layout unchanged, but the progress
                                    // bar is still hidden.
                                    if (it.count > 0) {
                                        (fragment.binding as ImageFragmentBinding).loadingLayout.root.visibility = View.INVISIBLE
                                    } else if (it.count == 0) {
                                        (fragment.binding as ImageFragmentBinding).loadingLayout.root.visibility = View.VISIBLE
                                    }
                                    (fragment.binding as ImageFragmentBinding).headerLayout.progressBar.visibility = View.INVISIBLE
                                    // The action dialog is dismissed if one is open; a null dialog
                                    // is skipped.
                                    fragment.actionDialog?.dismiss()
                                    // Sets the image flag on the application singleton, which
                                    // other code can read after this fragment stops collecting.
                                    App.instance.imageScanPending = true
                                }
                            }
                        }
                    }
                }
                // Mirrors the screenType 0 branch with the video flows, using recycleType 5 and 50
                // in place of 6 and 60.
                1 -> when (fragment.recycleType) {
                    5 -> {
                        launch {
                            fragment.activityViewModel.videosGroupFlow.filterNotNull().collect {data ->
                                if (fragment.isAdded) {
                                    Handler(Looper.getMainLooper()).postDelayed({ fragment.updateListDeleteUI() }, 100L)
                                }
                                fragment.mediaAdapter?.changeDataListSort(data, fragment.isDefaultOrder)
                                ImageAndVideoFragment.updateVisibility(fragment, data.size)
                            }
                        }

                        launch {
                            fragment.activityViewModel.recoveredVideosFlow.filterNotNull().collect {dataSet->
                                fragment.selectedFiles.clear()
                                fragment.selectedFiles.addAll(dataSet)
                            }
                        }
                    }
                    50 -> {
                        launch {
                            // The video albums LiveData is bridged in the same way as the image
                            // albums above.
                            fragment.activityViewModel.videoAlbumsLive.asFlow().collect {data ->
                                fragment.mediaAdapter?.changeDataListSort(data, fragment.isDefaultOrder)
                                ImageAndVideoFragment.updateVisibility(fragment, data.size)
                            }
                        }

                        launch {
                            fragment.activityViewModel.videoListFlow.collect {dataSet->
                                fragment.selectedFiles.clear()
                                fragment.selectedFiles.addAll(dataSet)
                            }
                        }

                        launch {
                            fragment.activityViewModel.videoCountFlow.collect {
                                // Same rule as the image count: -1 is shown as "0".
                                if ( it == -1){
                                    (fragment.binding as ImageFragmentBinding).headerLayout.countText.text = "0"
                                }else  (fragment.binding as ImageFragmentBinding).headerLayout.countText.text = it.toString()
                            }
                        }

                        launch {
                            fragment.activityViewModel.videoPathFlow.collect {
                                (fragment.binding as ImageFragmentBinding).headerLayout.titleText.text = it
                            }
                        }

                        launch {
                            fragment.activityViewModel.videoSelection.collect {

                                if (it.finished) {
                                    // Same finished handling as the image selection, and it ends
                                    // by setting the video flag instead of the image one.
                                    if (it.count > 0) {
                                        (fragment.binding as ImageFragmentBinding).loadingLayout.root.visibility = View.INVISIBLE
                                    } else if (it.count == 0) {
                                        (fragment.binding as ImageFragmentBinding).loadingLayout.root.visibility = View.VISIBLE
                                    }
                                    (fragment.binding as ImageFragmentBinding).headerLayout.progressBar.visibility = View.INVISIBLE
                                    fragment.actionDialog?.dismiss()

                                    App.instance.videoScanPending = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in the reload collector's coroutine, so emitting recoveryState can suspend it until the
     * flow accepts the value; the view changes after that wait for the emit to finish.
     */
    private suspend fun resetSelection(it: Boolean) {
        if (!it) return
        fragment.activityViewModel.recoveryState.emit(RecoveryStateEvent(fragment.screenType))
        (fragment.binding as ImageFragmentBinding).recyclerView.recycledViewPool.clear()
        // selectedItems is cleared before the empty-view text is built, so when an adapter exists
        // the count in brackets reads 0.
        fragment.mediaAdapter?.selectedItems?.clear()
        (fragment.binding as ImageFragmentBinding).emptyView.setBackgroundResource(R.drawable.selection_0_bg)
        (fragment.binding as ImageFragmentBinding).emptyView.text =
            "${fragment.getString(R.string.selection_0)}(${fragment.mediaAdapter?.selectedItems?.size})"
        // A full adapter refresh is requested only when everything was selected; otherwise this
        // method does not notify the adapter.
        if (fragment.allSelected) {
            fragment.mediaAdapter?.notifyDataSetChanged()
        }
    }
}
