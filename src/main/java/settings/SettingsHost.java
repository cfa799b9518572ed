package settings;

import com.sollelor.fileminer.recovery.ui.main.settings.SettingFragment;

import ui.rate.RateDialog;

/**
 * The settings screen a RateDialog reports back to (its rate row is hidden once the user rated).
 */
public final class SettingsHost implements RateDialog.RateHost {
    public final SettingFragment fragment;

    public SettingsHost(SettingFragment fragment) {
        this.fragment = fragment;
    }
}
