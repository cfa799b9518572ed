package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment
import com.sollelor.fileminer.recovery.ui.main.settings.SettingFragment
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment

/**
 * The four home pages: 0 scan the device (Recover), 1 recovered files (Recycle), 2 the vault,
 * 3 settings. Tab 1 and 2 are the ones EventMessage(1) and EventMessage(2) ask for.
 */
class HomePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> RecoverFragment()
        1 -> RecycleFragment()
        2 -> VaultFragment()
        else -> SettingFragment()
    }
}
