/*
 * Declares a view model with no state or behaviour of its own beyond what DisposableViewModel
 * provides.
 */
package com.sollelor.fileminer.recovery.ui.main.intro;

import app.ui.DisposableViewModel;

public class IntroViewModel extends DisposableViewModel {
    public IntroViewModel() {
    }
}
