/*
 * Reads an is_intro flag from the arguments, loads a URL taken from a string resource into a
 * WebView, and attaches a click listener and a back-press callback that both receive this
 * fragment. The back callback is tied to the activity's lifetime, so onDestroyView removes it.
 */
package com.sollelor.fileminer.recovery.ui.main.policy;

import android.os.Bundle;

import app.databinding.PolicyBinding;
import app.ui.BaseFragment;

import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener;

import policyscreen.PolicyBackCallback;

public class PolicyFragment extends BaseFragment<PolicyBinding, PolicyViewModel> {
    /**
     * Parses the string "0", so the value is 0.
     */
    public static final int defaultValue = Integer.valueOf("0");
    public boolean isIntro;
    public PolicyBackCallback backCallback;

    @Override
    public final int getLayoutId() {
        return 2131558681;
    }

    @Override
    public final Class<PolicyViewModel> getViewModelClass() {
        return PolicyViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments isIntro keeps its default of false.
            isIntro = getArguments().getBoolean("is_intro");
        }
        binding.webView.loadUrl(getString(2132017509));
        binding.actionButton.setOnClickListener(new DispatchingClickListener(this, 8));
        // Registered with the activity as owner, so it stays active until onDestroyView removes
        // it.
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback = new PolicyBackCallback(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        backCallback.remove();
    }
}
