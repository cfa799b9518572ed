/*
 * Fills an image slider with four slides, each an image and two strings, hooks a done listener and
 * a back-press callback to this fragment, and loads a native ad into the layout. The back callback
 * is registered with the activity as its lifecycle owner, so it would outlive this view;
 * onDestroyView removes it explicitly.
 */
package com.sollelor.fileminer.recovery.ui.main.intro;

import android.os.Bundle;

import app.databinding.AdSliderBindingBase;
import app.model3.ItemInfo;
import app.ui.BaseFragment;

import introscreen.IntroBackCallback;
import intro.IntroDoneListener;

import java.util.ArrayList;

public class IntroFragment extends BaseFragment<AdSliderBindingBase, IntroViewModel> {
    public final ArrayList<ItemInfo> slides = new ArrayList<>();
    public IntroBackCallback backCallback;

    @Override
    public final int getLayoutId() {
        return 2131558525;
    }

    @Override
    public final Class<IntroViewModel> getViewModelClass() {
        return IntroViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback = new IntroBackCallback(this));
        // slides is a field that survives view recreation, so clearing it first keeps a second
        // initData call from stacking another four slides.
        slides.clear();
        slides.add(new ItemInfo(2131231334, activity.getResources().getString(2132017751), activity.getResources().getString(2132017702)));
        slides.add(new ItemInfo(2131231335, activity.getResources().getString(2132017355), activity.getResources().getString(2132017731)));
        slides.add(new ItemInfo(2131231336, activity.getResources().getString(2132017468), activity.getResources().getString(2132017802)));
        slides.add(new ItemInfo(2131231337, activity.getResources().getString(2132017738), activity.getResources().getString(2132017801)));

        binding.imageSlider.setImageList(slides);
        binding.imageSlider.setItemDoneListener(new IntroDoneListener(this));
        loadNativeAd(binding.adTemplate, getResources().getResourceEntryName(2130903047));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the callback stops back presses from reaching this fragment after its view is
        // gone.
        backCallback.remove();
    }
}
