/*
 * Hides the soft keyboard as soon as the user starts dragging the search results list, and logs
 * the other scroll state changes. Each event reads the fragment's context and binding, and
 * requireContext throws if the fragment is detached.
 */
package app.search

import androidx.recyclerview.widget.RecyclerView
import com.sollelor.fileminer.recovery.ui.main.search.FragmentSearch
import app.log.Logger
import app.util.AppUtils

class SearchScrollListener(private val fragment: FragmentSearch) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                AppUtils.hideKeyboardIfShowing(fragment.requireContext(), fragment.binding.root)
            }

            // Settling follows a fling and logs "1"; the else branch covers idle and any other
            // state and logs "3".
            RecyclerView.SCROLL_STATE_SETTLING -> {
                Logger.forest.logDebug("tomB onScrollStateChanged: 1")
            }

            else -> {
                Logger.forest.logDebug("tomB onScrollStateChanged: 3")
            }
        }
    }

    /**
     * Scroll offsets are ignored; only the state changes above are acted on.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
