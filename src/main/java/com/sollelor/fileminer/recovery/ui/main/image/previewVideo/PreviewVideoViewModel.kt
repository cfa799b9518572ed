/*
 * Its body is empty; it only has what DisposableViewModel provides.
 */
package com.sollelor.fileminer.recovery.ui.main.image.previewVideo

import app.ui.DisposableViewModel

class PreviewVideoViewModel : DisposableViewModel() {


}
