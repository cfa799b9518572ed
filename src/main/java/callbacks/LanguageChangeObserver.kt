/*
 * Reacts to LiveData changes for several fragments; the mode picked at construction decides which
 * fragment type and value type both casts expect. Some branches refresh lists in place, and one
 * seeds the language picker. The two boolean branches act only on true and then reset the
 * view-model state they read, so the same request isn't handled twice.
 */
package callbacks

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment
import app.model.LanguageList
import java.util.Locale

// Modes: 0 album paths, 1 language list, 2 doc back state, 3 recycle navigation, otherwise vault list.
class LanguageChangeObserver(val target: BaseFragment<*, *>, val mode: Int) : Observer<Any?>{

    override fun onChanged(t: Any?) {
        when(mode){

            0 -> {
                val paths = t as List<String>
                val t = target as com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment
                val list = t.exportPaths
                list.clear()
                list.addAll(paths)
            }
            1 -> {
                val t = t as LanguageList
                // The picker is filled only if some entry's code equals the device locale's
                // language code; with no match or an empty list, the adapter keeps its old items.
                // On a match, the adapter gets the whole list and the stored selected index, not
                // just the matched entry, and the loop returns after the first match.
                if (t.languages.size > 0) {
                    val language = Locale.getDefault().language
                    for (languageModel in t.languages) {
                        if (languageModel.code == language) {
                            val adapter = (target as com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageFragment).languageAdapter
                            if (t.languages.size != 0) {
                                adapter.items.clear()
                                adapter.items = t.languages
                                adapter.selectedPosition = t.selected
                                adapter.notifyDataSetChanged()
                            }
                            return
                        }
                    }
                }

            }
            2 -> {
                val t = t as Boolean
                val target = target as com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
                // A true value means back was requested. If a file is open, clearing fileData
                // closes it, and the activity goes back only when nothing is open. The loading
                // flag is cleared in both cases.
                if (t) {
                    if (target.viewModel.fileData.value != null) {
                        target.viewModel.fileData.value = null
                    } else {
                        (target.activity as MainActivity).onBackPressed()
                    }
                    target.viewModel.loadingState.value = false
                }
            }
            3 -> {
                val t = t as Boolean
                val target = target as com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment
                if (t && target.viewModel.count.value != null) {
                    // The recycle count picks the destination. For example, 7 opens the doc screen
                    // with doc type 2 and recycle type 7. Values outside 5 to 9 navigate nowhere
                    // but still reset the state below.
                    when (target.viewModel.count.value!!.toInt()) {
                        5 -> (target.activity as MainActivity).navigateWithAnim(
                            R.id.imageVideoFragment,
                            bundleOf("BUNDLE_IMAGE_VIDEO" to 1, "BUNDLE_RECYCLE_IMAGE_VIDEO" to 5)
                        )
                        6 -> (target.activity as MainActivity).navigateWithAnim(
                            R.id.imageVideoFragment,
                            bundleOf("BUNDLE_IMAGE_VIDEO" to 0, "BUNDLE_RECYCLE_IMAGE_VIDEO" to 6)
                        )
                        7 -> (target.activity as MainActivity).navigateWithAnim(
                            R.id.docFragment,
                            bundleOf("BUNDLE_DOC_AUDIO_ZIP" to 2, "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 7)
                        )
                        8 -> (target.activity as MainActivity).navigateWithAnim(
                            R.id.docFragment,
                            bundleOf("BUNDLE_DOC_AUDIO_ZIP" to 3, "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 8)
                        )
                        9 -> (target.activity as MainActivity).navigateWithAnim(
                            R.id.docFragment,
                            bundleOf("BUNDLE_DOC_AUDIO_ZIP" to 4, "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 9)
                        )
                    }
                    // With count null, a later true fails the check above, so the same screen
                    // isn't opened twice.
                    target.viewModel.count.value = null
                    target.viewModel.refreshing.value = false
                }
            }
            else -> {
                // A null list is passed on to setLockedCount as is, and the count is written only
                // while the fragment is added.
                val fragment = target as com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment
                // The other-files tile: how many archives the vault holds.
                if (this.let { true } && fragment.isAdded) com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment.setLockedCount(t as List<app.model.AlbumEntry>?, fragment.binding.otherCount)
            }
        }
    }

}
