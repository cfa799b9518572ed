/*
 * Hands one LiveData observer to one of two screens, picked by kind, whenever a value changes.
 */
package app.filequery

import android.view.View
import androidx.lifecycle.Observer
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment
import app.model.AlbumEntry

class ChangeObserver2(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(`object`: Any?) {
        // kind 0 expects a MainActivity target and a Boolean value; other kinds expect a
        // VaultFragment and the vault's video list.
        when(kind){
            0 -> {
                val activity = target as MainActivity
                if (`object` != null) {
                    // Only a non-null true value acts, hiding the progress and ads view and
                    // resetting scanFinished. A false or null value leaves the activity unchanged.
                    if (`object` as Boolean) {
                        activity.setProgressAdsVisibility(View.GONE)
                        activity.viewModel.scanFinished = false
                    }
                }
            }
            else -> {
                val fragment = target as VaultFragment
                // The value is cast to a nullable list, so a null value passes through to
                // setLockedCount unchanged.
                VaultFragment.setLockedCount(`object` as List<AlbumEntry>?, fragment.binding.videoCount)
            }
        }
    }
}
