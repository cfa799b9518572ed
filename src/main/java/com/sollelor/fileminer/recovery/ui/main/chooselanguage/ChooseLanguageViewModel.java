package com.sollelor.fileminer.recovery.ui.main.chooselanguage;

import androidx.lifecycle.MutableLiveData;

import browser.FileBrowserRepository;

import app.model.LanguageList;

import app.ui.DisposableViewModel;

/**
 * Holds the language list. The fragment reads the repository to start the language load.
 */
public class ChooseLanguageViewModel extends DisposableViewModel {
    public final MutableLiveData<LanguageList> languages = new MutableLiveData<>();
    public final FileBrowserRepository repository;

    public ChooseLanguageViewModel(FileBrowserRepository repository
    ) {
        this.repository = repository;
    }

}
