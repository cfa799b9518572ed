/*
 * Shows a selectable list of languages with a native ad and a header. initData shows or hides the
 * title from a stored preference and seeds the selection with the device language. It loads the
 * languages on an IO thread and fills an OptionListAdapter by observing the view model's
 * languages. A BackCallback is registered in initData and removed in onDestroyView, so initData
 * must run before the view is destroyed.
 */
package com.sollelor.fileminer.recovery.ui.main.chooselanguage;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelor.fileminer.recovery.R;
import com.google.android.ads.nativetemplates.TemplateView;

import adapter.OptionListAdapter;

import app.ads.nativead.NativeAdHelper;

import app.databinding.AdListBinding;

import app.filebrowser.LanguageRepository;
import app.filebrowser.SwitchTask;

import app.model.LanguageItem;

import app.ui.BaseFragment;

import callbacks.LanguageChangeObserver;

import prefs.PrefsHelper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import language.BackCallback;
import language.ChooseLanguageClickListener;
import language.LanguagesLoader;

import java.util.Locale;

public class ChooseLanguageFragment
        extends BaseFragment<AdListBinding, ChooseLanguageViewModel> implements
        OptionListAdapter.OptionListener {

    public LanguageItem selectedLanguage;
    public static final int DEFAULT_FLAG = 0;
    public OptionListAdapter languageAdapter;

    public BackCallback backCallback;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Needs the callback created in initData; removing it stops back presses from reaching
        // this fragment once its view is gone.
        backCallback.remove();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.choose_language_fragment;
    }

    @Override
    public final Class<ChooseLanguageViewModel> getViewModelClass() {
        return ChooseLanguageViewModel.class;
    }

    @Override
    public final void initData(Bundle saveInstanceState) {
        // The close control is shown only once a language has been chosen (the flag is set); on the
        // first run the apply icon is the way on, and back closes the app.
        if (PrefsHelper.getBoolean(activity, "prefs_key_is_first_open_ap")) {
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
        // getLanguage gives a lowercase code, for example "en" for an English locale, used as the
        // selection until the user picks one.
        selectedLanguage = new LanguageItem(Locale.getDefault().getLanguage());

        ChooseLanguageViewModel model = viewModel;
        LanguageRepository repository = model.repository;
        SwitchTask task = new SwitchTask(repository, 0);
        Single<Object> source = Single.fromCallable(task);
        Scheduler scheduler = Schedulers.io();
        // Both subscribeOn and observeOn use the IO scheduler, so LanguagesLoader receives the
        // result off the main thread, where LiveData accepts postValue but not setValue.
        source.subscribeOn(scheduler).observeOn(scheduler).subscribe(new LanguagesLoader(model));
        languageAdapter = new OptionListAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(languageAdapter);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and a
        // recreated view re-observes here.
        viewModel.languages.observe(getViewLifecycleOwner(), new LanguageChangeObserver(this, 1));
        TemplateView templateView = binding.adView;
        // The entry name of a fixed resource id is passed to NativeAdHelper as the native layout
        // name.
        String nativeLayoutName = getResources()
                .getResourceEntryName(2130903048);
        // The native ad view may not exist yet, so its background is cleared only when present; 0
        // is a fully transparent color.
        if (templateView.getNativeAdView() != null) {
            templateView.getNativeAdView().setBackgroundColor(0);
        }
        templateView.setVisibility(View.VISIBLE);
        NativeAdHelper.INSTANCE.showNativeAd((AppCompatActivity) requireActivity(), nativeLayoutName, templateView, true, new NoOpAdListener());
        binding.titleView.setOnClickListener(view -> activity.finish());
        binding.iconView.setOnClickListener(new ChooseLanguageClickListener(this));
        backCallback = new BackCallback(this);
        // Registering with the activity as lifecycle owner ties the callback to the activity
        // rather than to this view, hence the explicit removal in onDestroyView.
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
    }

}
