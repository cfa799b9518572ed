/*
 * Holds no members; all it has comes from DisposableViewModel.
 */
package com.sollelor.fileminer.recovery.ui.main.image.previewImage

import app.ui.DisposableViewModel

class PreviewViewModel : DisposableViewModel() {

}
