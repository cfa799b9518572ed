/*
 * Adds nothing to DisposableViewModel; the settings screen keeps no view-model state of its own.
 */
package com.sollelor.fileminer.recovery.ui.main.settings;

import app.ui.DisposableViewModel;

public class SettingViewModel extends DisposableViewModel {

}
