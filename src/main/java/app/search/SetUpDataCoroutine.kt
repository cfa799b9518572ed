/*
 * Binds the search fragment to two flows while its lifecycle is at least CREATED.
 * repeatOnLifecycle cancels both collectors when the fragment drops below CREATED and restarts
 * them when it returns. The first collector mirrors the activity's search results into
 * fragment.results, which SearchTextWatcher snapshots before searching. The second stores the
 * selected files and chooses among three views: the empty view, the root layout, or the adapter
 * list.
 */
package app.search

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sollelor.fileminer.recovery.ui.main.search.FragmentSearch
import kotlinx.coroutines.launch

class SetUpDataCoroutine(private val fragment: FragmentSearch) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                fragment.activityViewModel.searchResultsFlow.collect { data ->
                    fragment.results.clear()
                    fragment.results.addAll(data)
                }
            }
            launch {
                fragment.viewModel.useCase.collect { data ->
                    fragment.selectedFiles.clear()
                    fragment.selectedFiles.addAll(data)
                    // With a non-blank keyword, no data shows the empty view, and some data hides
                    // both views so the list is visible. With a blank keyword and no data, the
                    // root layout shows.
                    if (data.size == 0 && fragment.keyword.trim()
                            .isNotEmpty()
                    ) {
//                        show emptyView when data is empty and search value not empty
                        fragment.emptyView?.visibility = View.VISIBLE
                        fragment.binding.rootLayout.visibility = View.INVISIBLE
                    } else if (data.size > 0 && fragment.keyword.trim()
                            .isNotEmpty()
                    ) {
//                        hide everything when data not empty and search value not empty
                        fragment.emptyView?.visibility = View.INVISIBLE
                        fragment.binding.rootLayout.visibility = View.INVISIBLE
                    } else if (fragment.keyword.trim()
                            .isEmpty() && data.size == 0
                    ) {
//                        show rootLayout when search value and data are empty
                        fragment.emptyView?.visibility = View.INVISIBLE
                        fragment.binding.rootLayout.visibility = View.VISIBLE
                    } else if (data.size == 0) {
                        val keyword = fragment.keyword.toString().trim()
                    }

                    // The adapter receives data only when neither the root layout nor the empty
                    // view is visible. For example, keyword "abc" with 3 items hides both, so
                    // setData gets all 3. The same 3 items with a blank keyword keep whatever
                    // visibility was already set.
                    if (fragment.binding.rootLayout.visibility == View.VISIBLE
                        || fragment.emptyView != null && fragment.emptyView?.visibility == View.VISIBLE
                    ) {
                        fragment.searchAdapter?.setData(ArrayList())
                    } else {
                        fragment.searchAdapter?.setData(data)
                    }
                }
            }
        }
    }
}
