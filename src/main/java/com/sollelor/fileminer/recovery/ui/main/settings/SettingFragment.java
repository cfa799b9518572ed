package com.sollelor.fileminer.recovery.ui.main.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.ui.BaseFragment;

import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.listeners.i_2;
import com.applovin.impl.mediation.debugger.ui.listeners.j_2;
import com.ironsource.sdk.mediation.R;

import app.databinding.DetailsBinding;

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
        prefs = requireContext().getSharedPreferences(requireContext().getPackageName(), DEFAULT_FLAG);
        androidx.activity.e_2.k(activity, R.string.settings, ((DetailsBinding) binding).toolbar.title);
        ((DetailsBinding) binding).policyItem.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 12));
        ((DetailsBinding) binding).shareItem.setOnClickListener(new b_2(this, 11));
        ((DetailsBinding) binding).rateItem.setOnClickListener(new i_2(this, 12));
        ((DetailsBinding) binding).languageItem.setOnClickListener(new j_2(this, 14));
        if (prefs.getBoolean("key_is_rate", false)) {
            ((DetailsBinding) binding).rateItem.setVisibility(View.GONE);
            ((DetailsBinding) binding).rateDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroyView() {
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        super.onDestroyView();
    }
}
