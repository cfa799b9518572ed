/*
 * Reacts to LiveData emissions for one of four screens, chosen by kind: kind 0 treats target as
 * MainActivity and the value as an ad result, kind 1 as an album list for AlbumFragment, kind 2 as
 * a completion flag for RecoverFragment, and any other kind as a vault entry list for
 * VaultFragment. The target is cast on every change, so a kind that does not match its target
 * throws ClassCastException. Kind 2 reads and then clears two RecoverViewModel values, so it only
 * navigates once fileCount has been set for a finished scan.
 */
package app.filequery

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.model.Album
import app.model.AlbumEntry
import network.AdResult
import app.databinding.FragmentVaultBinding
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment
import com.renmerel.trueads.admob.ControlAds

/**
 * target and kind are fixed at construction, so one instance serves exactly one observed value.
 */
class ChangeObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {

        when (kind) {
            // A null or unsuccessful result does nothing; ads are set up only while reward loading
            // is off, with InterstitialAdCallback told when they are ready.
            0 -> {
                (target as MainActivity).let { main ->
                    (o as AdResult?)?.let {
                        if (it.success) {
                            if (!ControlAds.rewardLoadingEnabled) {
                                App.instance.setupAds(main, InterstitialAdCallback(main))
                            }
                        }
                    }
                }
            }

            // A null list leaves the adapter untouched, and nothing happens while the adapter is
            // null.
            1 -> {
                (target as AlbumFragment).let {
                    (o as List<Album>?)?.let { list ->
                        it.adapter?.setItems(list)
                    }
                }
            }

            // Unlike the other kinds, this one needs a non-null Boolean value; a false value or a
            // missing count skips both the navigation and the reset.
            2 -> {
                (target as RecoverFragment).let {
                    (o as Boolean).let { completed ->
                        val viewModel = it.viewModel as RecoverViewModel
                        if (completed && viewModel.fileCount.value != null) {
                            // Counts 0 and 1 open the photo/video grid and 2..4 the doc/audio/zip
                            // list. The bundle values are passed through unchanged.
                            when (viewModel.fileCount.value!!) {
                                0 -> (it.activity as MainActivity).navigateWithAnim(
                                        R.id.imageVideoFragment,
                                        bundleOf(
                                                "BUNDLE_IMAGE_VIDEO" to 0,
                                                "BUNDLE_RECYCLE_IMAGE_VIDEO" to 60
                                        )
                                )
                                1 -> (it.activity as MainActivity).navigateWithAnim(
                                        R.id.imageVideoFragment,
                                        bundleOf(
                                                "BUNDLE_IMAGE_VIDEO" to 1,
                                                "BUNDLE_RECYCLE_IMAGE_VIDEO" to 50
                                        )
                                )
                                2 -> (it.activity as MainActivity).navigateWithAnim(
                                        R.id.createFileFragment,
                                        bundleOf(
                                                "BUNDLE_DOC_AUDIO_ZIP" to 2,
                                                "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 70
                                        )
                                )
                                3 -> (it.activity as MainActivity).navigateWithAnim(
                                        R.id.createFileFragment,
                                        bundleOf(
                                                "BUNDLE_DOC_AUDIO_ZIP" to 3,
                                                "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 80
                                        )
                                )
                                4 -> (it.activity as MainActivity).navigateWithAnim(
                                        R.id.createFileFragment,
                                        bundleOf(
                                                "BUNDLE_DOC_AUDIO_ZIP" to 4,
                                                "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 90
                                        )
                                )
                            }
                            // Clearing the count makes the check above fail on any later true
                            // value until a new count is stored, so each finished scan navigates
                            // once; a count outside 0 to 4 navigates nowhere but is still cleared.
                            viewModel.fileCount.value = null
                            // Puts the finished flag back for the next scan.
                            viewModel.finished.value = false
                        }
                    }
                }
            }

            else -> {
                (target as VaultFragment).let {
                    (o as List<AlbumEntry>?)?.let { list ->
                        VaultFragment.setLockedCountUnchecked(
                                list,
                                (it.binding as FragmentVaultBinding).lockedCount
                        )
                    }
                }
            }
        }
    }
}
