package com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto

import app.ui.DisposableViewModel

/**
 * Holds no state; it only supplies the view model type that BaseFragment creates.
 */
class RecyclePictureVideoViewModel : DisposableViewModel() {

}
