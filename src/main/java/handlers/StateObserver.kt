package handlers

import androidx.lifecycle.Observer
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment

/**
 * While an export into the chosen folder is running, the folder picker shows its progress
 * overlay.
 */
class StateObserver(private val fragment: ChooseFolderFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.setupAdView()
        }
    }
}
