/*
 * Sets up the settings list: it titles the toolbar, attaches click handlers to the policy, share,
 * rate and language rows, and hides the rate row and its divider once the key_is_rate preference
 * is true. Any rate dialog is dismissed when the view is torn down.
 */
package com.sollelor.fileminer.recovery.ui.main.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.ui.BaseFragment;

import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.a.i_2;
import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.ironsource.sdk.mediation.R;

import app.databinding.DetailsBinding;
import app.util.AppUtils;

import ui.rate.RateDialog;

public class SettingFragment extends BaseFragment<DetailsBinding, SettingViewModel> {
    public static final int DEFAULT_FLAG = 0;
    public RateDialog rateDialog;
    public SharedPreferences prefs;

    @Override
    public final int getLayoutId() {
        return 2131558692;
    }

    @Override
    public final Class getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Uses the preferences file named after the package; flag 0 is Context.MODE_PRIVATE.
        prefs = requireContext().getSharedPreferences(requireContext().getPackageName(), DEFAULT_FLAG);
        ((DetailsBinding) binding).toolbar.title.setText(activity.getString(R.string.settings));
        ((DetailsBinding) binding).policyItem.setOnClickListener(v -> {
            // Opens the language chooser.
            if (AppUtils.isRapidClick() && isAdded()) {
                ((MainActivity) requireActivity()).navigateWithAnim(R.id.chooseLanguageFragment, null);
            }
        });
        ((DetailsBinding) binding).shareItem.setOnClickListener(new b_2(this, 11));
        ((DetailsBinding) binding).rateItem.setOnClickListener(new i_2(this, 12));
        ((DetailsBinding) binding).languageItem.setOnClickListener(new DispatchingClickListener(this, 14));
        // The flag defaults to false, so the rate row stays visible until the preference is
        // written.
        if (prefs.getBoolean("key_is_rate", false)) {
            ((DetailsBinding) binding).rateItem.setVisibility(View.GONE);
            ((DetailsBinding) binding).rateDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroyView() {
        // rateDialog stays null unless a dialog was created, hence the check; it is dismissed
        // before super so the dialog does not remain after the view is destroyed.
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        super.onDestroyView();
    }
}
