package handlers

import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment

/**
 * Scrolls the folder picker's path bar to its last segment; kind 0 is the only kind.
 */
class ScrollRunnable(private val fragment: ChooseFolderFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0 && fragment.isAdded) {
            fragment.binding.listView.scrollToPosition(fragment.pathAdapter.itemCount - 1)
        }
    }
}
