/*
 * An empty view model for the document reader that adds nothing to DisposableViewModel.
 */
package com.sollelor.fileminer.recovery.ui.main.doc.readDoc;

import app.ui.DisposableViewModel;

public class ReadDocViewModel extends DisposableViewModel {
}
