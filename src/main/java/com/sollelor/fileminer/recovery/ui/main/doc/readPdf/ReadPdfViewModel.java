/*
 * Declares a view model with no state or behaviour of its own beyond what DisposableViewModel
 * provides.
 */
package com.sollelor.fileminer.recovery.ui.main.doc.readPdf;

import app.ui.DisposableViewModel;

public class ReadPdfViewModel extends DisposableViewModel {
    public ReadPdfViewModel() {
    }
}
