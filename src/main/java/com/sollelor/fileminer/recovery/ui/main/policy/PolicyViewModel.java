/*
 * Declares a view model with no state or behaviour of its own beyond what DisposableViewModel
 * provides.
 */
package com.sollelor.fileminer.recovery.ui.main.policy;

import app.ui.DisposableViewModel;

public class PolicyViewModel extends DisposableViewModel {
    public PolicyViewModel() {
    }
}
