package hometabs

import com.google.android.material.tabs.TabLayout
import com.sollelor.fileminer.recovery.ui.main.home.HomeFragment

/**
 * Home tabs: a selected tab shows its page at once (swiping between pages is off).
 */
class TabSelectedListener(val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.binding.viewPager.setCurrentItem(tab.position, false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
