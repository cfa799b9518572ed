/*
 * Binds a DocFragment's views and adapter to flows on its activity view model while the fragment
 * is at least CREATED. observe always starts four shared collectors, then adds more chosen by the
 * fragment's screenType and recycleType pair. One kind of branch follows a live scan: a grouped
 * list, the raw file list, a progress count, the current path and a finish result. The other kind
 * takes an already-grouped list and a matching raw list. Every raw-list collector keeps fileList
 * current, and the delete collector later filters that list against the disk. observe suspends as
 * long as repeatOnLifecycle does, so code after a call to it runs only once the lifecycle is
 * destroyed.
 */
package observer

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import app.log.Logger
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import events.RecoveryStateEvent

/**
 * Holds only the fragment. Every field read or written below belongs to that fragment or to its
 * activityViewModel.
 */
class DocEventObserver(private val fragment: DocFragment) {
    /**
     * with(fragment) makes the fragment the receiver, so binding, adapter, fileList, screenType
     * and the repeatOnLifecycle call all resolve against it.
     */
    suspend fun observe() = with(fragment) {
        // The block starts when the lifecycle reaches CREATED, and every launched collector runs
        // as its child. Falling below CREATED means destroyed, which cancels them all together, so
        // no collector outlives the fragment.
        repeatOnLifecycle(Lifecycle.State.CREATED) {

            // A collect on these flows suspends for as long as its flow stays active, so each
            // collector needs its own launch. In a single coroutine, the first collect would keep
            // every later one from starting.
            launch {
                fragment.activityViewModel.reloadFlow.collect { state ->
                    if (state) {
                        // Only a true value resets the screen. The recovery-state event tagged
                        // with screenType goes out before any view changes.
                        activityViewModel.recoveryState.emit(RecoveryStateEvent(screenType))
                        binding.recyclerView.recycledViewPool.clear()
                        // The selection is cleared before the header is rewritten, so the count
                        // reads the empty set, for example the documents string followed by (0).
                        // With no adapter, the size is null and the header shows (null).
                        adapter?.selectedPaths?.clear()
                        binding.headerText.setBackgroundResource(R.drawable.bg_header_normal)
                        binding.headerText.text = "${getString(R.string.documents)}(${adapter?.selectedPaths?.size})"

                        // The full adapter refresh runs only when allSelected is true; otherwise
                        // the cleared selection is not pushed to the rows already drawn.
                        if (allSelected) {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            launch {
                fragment.activityViewModel.scanning.collect {
                    // Only true shows the scan panel; false or null leaves it alone. The selection
                    // collectors below hide the panel when a scan finishes.
                    if (it == true) binding.scanLayout.root.visibility = View.VISIBLE
                }
            }

            launch {
                // A sort from the popup: the grouped list for this screen's recycleType.
                fragment.activityViewModel.groupEventsFlow.collect { (target, items) ->
                    if (target == recycleType) {
                        adapter?.changeDataListSort(items, sortEnabled)
                        setContentVisibility(items.size)
                    }
                }
            }

            launch {
                // A delete finished: the list without the deleted files, and the recovered folder
                // of this type listed again.
                fragment.activityViewModel.deleteResultFlow.collect {
                    // Each path in fileList is checked with File.exists, so a list of five with
                    // two deleted files emits three. fileList is whatever the branch collectors
                    // below last stored.
                    activityViewModel.fileData.emit(fileList.filter { java.io.File(it.filePath).exists() })
                    // The recovery-state event is emitted only after the filtered list.
                    activityViewModel.recoveryState.emit(RecoveryStateEvent(screenType))
                }
            }

            // The flows to collect depend on the fragment's screen type and recycle type.
            when (screenType) {
                // Only the pairs listed here add collectors. Any other screenType and recycleType
                // combination keeps just the four shared collectors above.
                2 -> when (recycleType) {
                    70 -> {
                        // asFlow on LiveData delivers the current value and then each later
                        // change, so the grouped list is drawn as soon as collection starts.
                        launch {
                            // The list shown is the scan's grouped one (headers by the sort type).
                            fragment.activityViewModel.documentAlbumsLive.asFlow().collect { it ->
                                adapter?.changeDataListSort(it, sortEnabled)
                                setContentVisibility(it.size)
                            }
                        }
                        launch {
                            // fileList is cleared and refilled rather than appended to, so it
                            // always mirrors the newest emission that the delete collector
                            // filters.
                            fragment.activityViewModel.docListFlow.collect { items ->
                                fileList.clear()
                                fileList.addAll(items)
                            }
                        }

                        launch {
                            fragment.activityViewModel.documentSelection.collect { result ->
                                if (result.finished) {
                                    // Nothing happens until the result is finished. Then the scan
                                    // panel is hidden and the empty state follows the count: 0
                                    // shows it, 3 hides it, and a negative count leaves it
                                    // unchanged.
                                    binding.scanLayout.root.visibility = View.INVISIBLE
                                    if (result.count > 0) {
                                        binding.emptyState.root.visibility = View.INVISIBLE
                                    } else if (result.count == 0) {
                                        binding.emptyState.root.visibility = View.VISIBLE
                                    }
                                    // The options menu is closed, if one exists, before the
                                    // pending flag on the App instance is set to true.
                                    optionsMenu?.dismiss()
                                    App.instance.audioScanPending = true
                                }
                            }
                        }
                        launch {
                            // A count of -1 is shown as 0, and any other value, such as 42, is
                            // shown as it is.
                            fragment.activityViewModel.documentCountFlow.collect { count ->
                                if (count == -1) binding.scanLayout.countText.text = "0"
                                else binding.scanLayout.countText.text = count.toString()
                            }
                        }
                        launch {
                            // Each emission replaces the current-file line with the new status
                            // text.
                            fragment.activityViewModel.documentPathFlow.collect { status ->
                                binding.scanLayout.currentFileText.text = status
                            }
                        }
                    }

                    // Both flows here pass through filterNotNull, so a null value never reaches
                    // the adapter or fileList.
                    7 -> {
                        launch {
                            fragment.activityViewModel.documentsGroupFlow.filterNotNull().collect { items ->
                                if (isAdded)
                                    // Only when the fragment is added is a scroll to the top
                                    // posted on the main thread 100 ms later. The adapter update
                                    // below runs either way.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        binding.recyclerView.scrollToPosition(0)
                                    }, 100)
                                adapter?.changeDataListSort(items, sortEnabled)
                                setContentVisibility(items.size)
                            }
                        }
                        launch {
                            fragment.activityViewModel.recoveredDocumentsFlow.filterNotNull().collect { items ->
                                fileList.clear()
                                fileList.addAll(items)
                            }
                        }
                    }
                }

                // Follows the same layout as screenType 2, using the audio flows: 80 gets the
                // scan-progress collectors, and 8 gets the grouped list and recoveredAudiosFlow.
                3 -> when (recycleType) {
                    80 -> {

                        launch {
                            fragment.activityViewModel.audioAlbumsLive.asFlow().collect { items ->
                                adapter?.changeDataListSort(items, sortEnabled)
                                setContentVisibility(items.size)
                            }
                        }
                        launch {
                            fragment.activityViewModel.audioListFlow.collect { items ->
                                fileList.clear()
                                fileList.addAll(items)
                            }
                        }

                        launch {
                            fragment.activityViewModel.audioCountFlow.collect { count ->
                                if (count == -1) binding.scanLayout.countText.text = "0"
                                else binding.scanLayout.countText.text = count.toString()
                            }
                        }
                        launch {
                            fragment.activityViewModel.audioPathFlow.collect { status ->
                                binding.scanLayout.currentFileText.text = status
                            }
                        }

                        launch {
                            // Uses the same finish rule as the document branch: hide the scan
                            // panel and choose the empty state from the count.
                            fragment.activityViewModel.audioSelection.collect { results ->
                                if (results.finished) {
                                    binding.scanLayout.root.visibility = View.INVISIBLE
                                    if (results.count > 0) {
                                        binding.emptyState.root.visibility = View.INVISIBLE
                                    } else if (results.count == 0) {
                                        binding.emptyState.root.visibility = View.VISIBLE
                                    }
                                    optionsMenu?.dismiss()
                                    // This branch sets a different pending flag on App.instance
                                    // than the other branches do.
                                    App.instance.docScanPending = true
                                }
                            }
                        }

                    }

                    // Same as branch 7: drop nulls, post the delayed scroll to top when added,
                    // then refresh the adapter.
                    8 -> {
                        launch {
                            fragment.activityViewModel.audiosGroupFlow.filterNotNull().collect { items ->
                                if (isAdded)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        binding.recyclerView.scrollToPosition(0)
                                    }, 100)
                                adapter?.changeDataListSort(items, sortEnabled)
                                setContentVisibility(items.size)
                            }
                        }
                        launch {
                            fragment.activityViewModel.recoveredAudiosFlow.filterNotNull().collect { items ->
                                fileList.clear()
                                fileList.addAll(items)
                            }
                        }
                    }
                }

                // The zip screens repeat the pattern with 90 and 9; branch 90 also logs the size
                // of each grouped list before showing it.
                4 -> when (recycleType) {
                    90 -> {
                        launch {
                            fragment.activityViewModel.zipAlbumsLive.asFlow().collect { files ->
                                Logger.forest.logDebug("tester eventObserveraaa: ${files.size}")
                                adapter?.changeDataListSort(files, sortEnabled)
                                setContentVisibility(files.size)
                            }
                        }
                        launch {
                            fragment.activityViewModel.zipListFlow.collect { data ->
                                fileList.clear()
                                fileList.addAll(data)
                            }
                        }
                        launch {
                            // As elsewhere, -1 is shown as 0.
                            fragment.activityViewModel.zipCountFlow.collect { count ->
                                if (count == -1) binding.scanLayout.countText.text = "0"
                                else binding.scanLayout.countText.text = count.toString()
                            }
                        }
                        launch {
                            fragment.activityViewModel.zipPathFlow.collect { status ->
                                binding.scanLayout.currentFileText.text = status
                            }
                        }
                        launch {
                            // A finished zip scan hides the panel, sets the empty state from the
                            // count and closes the options menu.
                            fragment.activityViewModel.zipSelection.collect { results ->
                                if (results.finished) {
                                    binding.scanLayout.root.visibility = View.INVISIBLE
                                    if (results.count > 0) {
                                        binding.emptyState.root.visibility = View.INVISIBLE
                                    } else if (results.count == 0) {
                                        binding.emptyState.root.visibility = View.VISIBLE
                                    }
                                    optionsMenu?.dismiss()
                                    App.instance.zipScanPending = true
                                }
                            }
                        }

                    }

                    9 -> {
                        launch {
                            // Nulls are dropped before the delayed scroll and the adapter update,
                            // as in branches 7 and 8.
                            fragment.activityViewModel.zipsGroupFlow.filterNotNull().collect { items ->
                                if (isAdded)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        binding.recyclerView.scrollToPosition(0)
                                    }, 100)
                                adapter?.changeDataListSort(items, sortEnabled)
                                setContentVisibility(items.size)
                            }
                        }
                        launch {
                            // Clearing before adding keeps fileList equal to the last emitted zip
                            // list for the delete filter.
                            fragment.activityViewModel.recoveredZipsFlow.filterNotNull().collect { files ->
                                fileList.clear()
                                fileList.addAll(files)
                            }
                        }
                    }
                }
            }

        }
    }

}
