/*
 * Asks the input method to show the keyboard for the search field. The isAdded check keeps
 * requireContext from throwing when the runnable fires after the fragment is detached. Flags 0
 * request a plain show.
 */
package app.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sollelor.fileminer.recovery.ui.main.search.FragmentSearch

class ShowKeyboardRunnable(private val fragment: FragmentSearch) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            val searchInput: View? = fragment.binding.searchInput
            val inputMethodManager = fragment.requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null && searchInput != null) {
                inputMethodManager.showSoftInput(searchInput, 0)
            }
        }
    }
}
