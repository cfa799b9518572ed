package filequery

import androidx.lifecycle.Observer
import app.databinding.FragmentVaultBinding
import app.model.AlbumEntry
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment

/**
 * Vault tile count for one locked-file list; kind 1 is the videos tile. A null list changes
 * nothing.
 */
class FileQueryObserver(private val fragment: VaultFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list = value as List<AlbumEntry>? ?: return
        if (kind == 1) {
            VaultFragment.setLockedCount(list, (fragment.binding as FragmentVaultBinding).videoCount)
        }
    }
}
