/*
 * Holds the language list as LiveData for the fragment to observe, and the LanguageRepository
 * given to its constructor, which the fragment reads to load languages.
 */
package com.sollelor.fileminer.recovery.ui.main.chooselanguage;

import androidx.lifecycle.MutableLiveData;

import app.filebrowser.LanguageRepository;

import app.model.LanguageList;

import app.ui.DisposableViewModel;

public class ChooseLanguageViewModel extends DisposableViewModel {
    public final MutableLiveData<LanguageList> languages = new MutableLiveData<>();
    public final LanguageRepository repository;

    public ChooseLanguageViewModel(LanguageRepository repository
    ) {
        this.repository = repository;
    }

}
