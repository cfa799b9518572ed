/*
 * Declares a view model with no state or behaviour of its own beyond what DisposableViewModel
 * provides.
 */
package com.sollelor.fileminer.recovery.ui.main.home;

import app.ui.DisposableViewModel;

public class HomeViewModel extends DisposableViewModel {
    public HomeViewModel() {
    }

}
