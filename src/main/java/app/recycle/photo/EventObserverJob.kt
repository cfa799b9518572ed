/*
 * While the fragment's lifecycle is at least CREATED, collects one of the view model's list flows,
 * chosen by fileType.
 */
package app.recycle.photo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto.RecyclePictureVideoFragment
import kotlinx.coroutines.launch

suspend fun RecyclePictureVideoFragment.eventObserver() {
    // Collectors are cancelled when the lifecycle drops below CREATED and relaunched when it
    // reaches CREATED again.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // fileType 0 selects primaryList, and any other value selects secondaryList.
        if (fileType == 0) {
            launch {
                // Emitted lists are collected but not used
                viewModel.primaryList.collect { currentList ->
                }
            }

        } else {
            launch {
                viewModel.secondaryList.collect { currentList ->
                }
            }
        }
    }
}
