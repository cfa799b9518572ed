package com.sollelor.fileminer.recovery.ui.splash;

import androidx.lifecycle.MutableLiveData;

import app.ui.DisposableViewModel;

public class SplashViewModel extends DisposableViewModel {

    /**
     * Raw type, so any value can be set and observers must cast it.
     */
    public final MutableLiveData splashStatus = new MutableLiveData<>();

    /** The same status under the name the app-open ad flow posts to. */
    public final MutableLiveData openNext = splashStatus;
}
