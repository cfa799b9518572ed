/*
 * Starts a background search over the fragment's cached results on each text change, and resets
 * the results view when the field is cleared. Only the latest search job is kept.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.viewModelScope
import com.sollelor.fileminer.recovery.ui.main.search.FragmentSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchTextWatcher(private val fragment: FragmentSearch) : TextWatcher {
    private var searchJob: Job? = null
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (fragment.results.isNotEmpty()) {
            // Whitespace-only text, or an empty results cache, starts no search.
            if (s?.trim()?.length!! > 0) {
                // The IO coroutine works on a copy because SetUpDataCoroutine clears and refills
                // fragment.results when the activity's flow emits.
                val snapshot = ArrayList(fragment.results)
                // Cancels the previous search so that a slower earlier keyword is unlikely to emit
                // after the current one.
                searchJob?.cancel()
                searchJob = fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SearchFileCoroutine(
                        fragment.viewModel,
                        snapshot,
                        s.trim().toString()
                    )()
                }
            }
        }
        // The keyword is stored untrimmed, so "  " is not empty here and leaves the view as it
        // was.
        fragment.keyword = s.toString()
        if (fragment.keyword.isEmpty()) {
            fragment.searchAdapter?.setData(ArrayList())
            fragment.emptyView?.visibility = View.INVISIBLE
            fragment.binding.rootLayout.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
