/*
 * Declares a view model with no state or behaviour of its own beyond what DisposableViewModel
 * provides.
 */
package com.sollelor.fileminer.recovery.ui.main.securityquestion;

import app.ui.DisposableViewModel;

public class SecurityQuestionViewModel extends DisposableViewModel {
    public SecurityQuestionViewModel() {
    }
}
