/*
 * An empty view model for the folder chooser that inherits disposal from DisposableViewModel and
 * keeps no fields of its own.
 */
package com.sollelor.fileminer.recovery.ui.main.choose_folder;

import androidx.lifecycle.MutableLiveData;

import app.ui.DisposableViewModel;

import events.SingleLiveEvent;

public class ChooseFolderViewModel extends DisposableViewModel {

    public ChooseFolderViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new SingleLiveEvent<>();
        new SingleLiveEvent<>();
    }
}
