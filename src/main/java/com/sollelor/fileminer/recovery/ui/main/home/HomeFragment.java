/*
 * Builds a four-tab home screen on a ViewPager2 with swiping turned off, so pages change only
 * through the tab strip or through a sticky EventMessage. initData first checks two stored flags
 * and may ask MainActivity to navigate away, then fills tabItems, wires the pager adapter and
 * binds the tabs through TabLayoutMediator. EventBus registration in onStart and unregistration in
 * onStop limit message delivery to the started state; because the subscriber is sticky, a message
 * posted while stopped is delivered on the next onStart. onResume asks the host activity to check
 * storage permission on every resume while the fragment is attached.
 */
package com.sollelor.fileminer.recovery.ui.main.home;

import android.os.Bundle;
import android.util.Log;

import adapter.HomePagerAdapter;
import app.databinding.HomeBinding;
import app.model.HomeTab;
import app.ui.BaseFragment;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ironsource.sdk.mediation.R;

import events.EventMessage;

import prefs.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import hometabs.TabSelectedListener;

public class HomeFragment extends BaseFragment<HomeBinding, HomeViewModel> {
    public HomePagerAdapter pagerAdapter;
    /**
     * The mediator reads this list by tab position, so it must hold at least as many entries as
     * the adapter has pages or get(position) throws.
     */
    public final ArrayList<HomeTab> tabItems = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return 2131558526;
    }

    @Override
    public final Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    /**
     * Sticky delivery hands over the latest EventMessage posted before registration, and MAIN mode
     * keeps the pager call on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceived(EventMessage message) {
        EventBus eventBus = EventBus.getDefault();
        EventMessage stickyEvent;
        // Removing the event stops the same tab switch from replaying at the next registration. If the event was
        // already removed, stickyEvent is null and the page stays as it is.
        stickyEvent = eventBus.removeStickyEvent(EventMessage.class);
        if (stickyEvent != null) {
            // Only tab values 1 to 3 move the pager, without a scroll animation; any other value,
            // such as 0, leaves the current page unchanged.
            switch (stickyEvent.tab) {
                case 1: {
                    binding.viewPager.setCurrentItem(1, false);
                    break;
                }
                case 2: {
                    binding.viewPager.setCurrentItem(2, false);
                    break;
                }
                case 3: {
                    binding.viewPager.setCurrentItem(3, false);
                    break;
                }
            }


        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Log.d("devlog", "onCreatedView: home" + this);

        // When this flag is false, MainActivity navigates to another destination; the null check
        // on navController and isAdded() keep the call from running before navigation is ready or
        // after detachment.
        boolean isFirstBool = PrefsHelper.getBoolean(activity, "prefs_key_is_first_open_ap");
        if (!isFirstBool) {
            if (((MainActivity) requireActivity()).navController != null && isAdded())
                ((MainActivity) requireActivity()).navigateWithAnim(2131362100, null);
        }

        // This check runs independently of the one above, so if both conditions hold, both
        // navigations are requested in this order.
        boolean isFirstIntro = PrefsHelper.getBoolean(activity, "prefs_key_is_first_open_intro");
        if (isFirstIntro) {
            if (((MainActivity) requireActivity()).navController != null && isAdded())
                ((MainActivity) requireActivity()).navigateWithAnim(2131362360, null);
        }

        // The insertion order fixes tab positions 0 to 3, which the mediator matches to pager
        // pages by index.
        tabItems.add(new HomeTab(2131231289, this.activity.getResources().getString(2132017703)));
        tabItems.add(new HomeTab(2131231290, this.activity.getResources().getString(2132017708)));
        tabItems.add(new HomeTab(2131231301, this.activity.getResources().getString(2132017796)));
        tabItems.add(new HomeTab(2131231295, this.activity.getResources().getString(R.string.settings)));
        // With state saving off, the pager does not restore its own page after recreation, and the
        // page starts from the adapter's default.
        binding.viewPager.setSaveEnabled(false);
        binding.viewPager.setUserInputEnabled(false);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), getLifecycle());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 places every page within reach of the current one, so all
        // pages are created and kept alive.
        binding.viewPager.setOffscreenPageLimit(3);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setIcon(tabItems.get(position).icon);
            tab.setText(tabItems.get(position).title);
        }).attach();
        // Clearing each tab's tooltip stops the label from popping up on long press; the loop is
        // bounded by getTabCount, so getTabAt should not return null here.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            Objects.requireNonNull(tab);
            TooltipCompat.setTooltipText((tab).view, null);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        loadNativeAd(binding.adTemplate, getResources().getResourceEntryName(2130903046));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // requireActivity() throws when detached, so the isAdded() check comes first.
        if (isAdded())
            ((MainActivity) requireActivity()).checkStoragePermission();

    }

    @Override
    public final void onStart() {
        // Registering here pairs with onStop. A pending sticky EventMessage may be delivered
        // during register.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After this call, non-sticky messages are missed, while a sticky one waits for the next
        // onStart.
        EventBus.getDefault().unregister(this);
    }
}
