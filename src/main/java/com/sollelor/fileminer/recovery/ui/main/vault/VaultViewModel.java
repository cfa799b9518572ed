/*
 * Holds LiveData for the vault screen; VaultFragment observes resumeEvent, which is posted true
 * once an interstitial finishes.
 */
package com.sollelor.fileminer.recovery.ui.main.vault;

import androidx.lifecycle.MutableLiveData;

import app.ui.DisposableViewModel;

public class VaultViewModel extends DisposableViewModel {
    public final MutableLiveData<Integer> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resumeEvent = new MutableLiveData<>();

    public VaultViewModel() {
    }
}
