/*
 * Declares a view model with no state or behaviour of its own beyond what DisposableViewModel
 * provides.
 */
package com.sollelor.fileminer.recovery.ui.main.media_vault;

import app.ui.DisposableViewModel;

public class MediaVaultViewModel extends DisposableViewModel {

    public MediaVaultViewModel() {
    }
}
