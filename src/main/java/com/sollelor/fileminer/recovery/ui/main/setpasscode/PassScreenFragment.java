package com.sollelor.fileminer.recovery.ui.main.setpasscode;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseFragment;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;

import databinding.PassScreenBinding;

import app.dialog.ConfirmDialogFragment;

import org.greenrobot.eventbus.EventBus;

import events.EventMessage;

import passcode.BackPressCallback;
import passcode.PassActionListener;
import passcode.PassBackListener;
import passcode.PassDeleteListener;
import passcode.PassDigitListener;
import passcode.PassResetListener;
import passcode.PassScreenViewModel;

import prefs.PrefsHelper;

public class PassScreenFragment extends BaseFragment<PassScreenBinding, PassScreenViewModel> {
    public static final int INITIAL_STATE = 0;
    public String firstPass = "";
    public String confirmPass = "";
    public int digitCount = 1;
    public boolean acceptingInput = true;
    public boolean confirming = false;
    public boolean settingUp = false;
    public boolean isForgotPass = false;
    public BackPressCallback backPressCallback;
    public boolean resetting = false;
    public Toast toast;
    public ConfirmDialogFragment scheduler;

    @Override
    public final int getLayoutId() {
        return R.layout.pass_fragment;
    }

    @Override
    public final Class<PassScreenViewModel> getViewModelClass() {
        return PassScreenViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            isForgotPass = getArguments().getBoolean("bundle_boolean_is_forgot_pass");
        }
        if (PrefsHelper.getBoolean(activity, "prefs_key_lock_app") && !isForgotPass) {
            androidx.activity.e_2.k(activity, R.string.enter_passcode, ((PassScreenBinding) binding).titleText);
            androidx.activity.e_2.k(activity, R.string.bio_description_2, ((PassScreenBinding) binding).subtitleText);
        } else {
            settingUp = true;
            androidx.activity.e_2.k(activity, R.string.set_your_passcode, ((PassScreenBinding) binding).titleText);
            ((PassScreenBinding) binding).bottomButton.setVisibility(View.GONE);
        }
        ((PassScreenBinding) binding).key0.setOnClickListener(new PassDigitListener(this, INITIAL_STATE));
        ((PassScreenBinding) binding).key6.setOnClickListener(new PassResetListener(this, INITIAL_STATE));
        ((PassScreenBinding) binding).deleteKey.setOnClickListener(new PassDigitListener(this, 1));
        ((PassScreenBinding) binding).key9.setOnClickListener(new PassActionListener(this, 1));
        ((PassScreenBinding) binding).key4.setOnClickListener(new PassDeleteListener(this, 1));
        ((PassScreenBinding) binding).key3.setOnClickListener(new PassBackListener(this, 1));
        ((PassScreenBinding) binding).key8.setOnClickListener(new PassResetListener(this, 1));
        ((PassScreenBinding) binding).key7.setOnClickListener(new PassDigitListener(this, 2));
        ((PassScreenBinding) binding).key2.setOnClickListener(new PassActionListener(this, 2));
        ((PassScreenBinding) binding).key5.setOnClickListener(new PassDeleteListener(this, 2));
        ((PassScreenBinding) binding).optionKey.setOnClickListener(new PassActionListener(this, 0));
        ((PassScreenBinding) binding).key1.setOnClickListener(new PassDeleteListener(this, 0));
        ((PassScreenBinding) binding).bottomButton.setOnClickListener(new PassBackListener(this, INITIAL_STATE));
        activity.getOnBackPressedDispatcher().addCallback(activity, backPressCallback = new BackPressCallback(this));
    }

    // digitCount starts at 1, so the fourth digit takes it to 5 and completes the code
    public final void onDigitEntered(String digit) {
        if (!acceptingInput) return;

        if (settingUp) {
            if (confirming) {
                confirmPass += digit;
            } else {
                firstPass += digit;
            }

            digitCount++;
            if (digitCount == 2) {
                ((PassScreenBinding) binding).emptyDot1.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot1.setVisibility(View.VISIBLE);
            } else if (digitCount == 3) {
                ((PassScreenBinding) binding).emptyDot2.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot2.setVisibility(View.VISIBLE);
            } else if (digitCount == 4) {
                ((PassScreenBinding) binding).emptyDot3.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot3.setVisibility(View.VISIBLE);
            } else {
                ((PassScreenBinding) binding).emptyDot4.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot4.setVisibility(View.VISIBLE);
                acceptingInput = false;

                if (confirming) {
                    if (firstPass.equals(confirmPass)) {
                        if (!PrefsHelper.getBoolean(activity, "prefs_key_lock_app")) {
                            if (((MainActivity) requireActivity()).navController != null) {
                                if (isAdded()) {
                                    resetting = true;
                                    confirming = false;
                                    new Handler().postDelayed(() -> {
                                        firstPass = "";
                                        confirmPass = "";
                                        digitCount = 1;
                                        acceptingInput = true;
                                        resetDots();
                                    }, 300L);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bundle_pass_lock", firstPass);
                                    bundle.putInt("bundle_string_from_screen", 2);
                                    ((MainActivity) requireActivity()).navigateWithAnim(R.id.intruder, bundle);
                                }
                            }
                        } else {
                            ((MainActivity) activity).isAppLockShown = false;
                            PrefsHelper.putString(activity, "prefs_key_pass_lock", firstPass);
                            PrefsHelper.putBoolean(activity, "prefs_key_lock_app", Boolean.TRUE);
                            EventBus.getDefault().post(new EventMessage(2));
                            ((MainActivity) activity).popToHome();
                        }
                    } else {
                        String message = getString(R.string.passcode_not_match);
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
                        toast.show();
                        confirmPass = "";
                        resetPassInput();
                    }
                } else {
                    resetPassInput();
                }
            }
        } else {
            firstPass += digit;

            digitCount++;
            if (digitCount == 2) {
                ((PassScreenBinding) binding).emptyDot1.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot1.setVisibility(View.VISIBLE);
            } else if (digitCount == 3) {
                ((PassScreenBinding) binding).emptyDot2.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot2.setVisibility(View.VISIBLE);
            } else if (digitCount == 4) {
                ((PassScreenBinding) binding).emptyDot3.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot3.setVisibility(View.VISIBLE);
            } else {
                ((PassScreenBinding) binding).emptyDot4.setVisibility(View.INVISIBLE);
                ((PassScreenBinding) binding).filledDot4.setVisibility(View.VISIBLE);
                acceptingInput = false;

                if (firstPass.equals(activity.getSharedPreferences("prefs_name_file_recover", Context.MODE_PRIVATE).getString("prefs_key_pass_lock", "0000"))) {
                    settingUp = true;
                    androidx.activity.e_2.k(activity, R.string.enter_new_security_pin, ((PassScreenBinding) binding).titleText);
                    androidx.activity.e_2.k(activity, R.string.confirm_new_security_pin, ((PassScreenBinding) binding).subtitleText);
                    ((PassScreenBinding) binding).bottomButton.setVisibility(View.VISIBLE);
                    firstPass = "";
                    new Handler().postDelayed(() -> {
                        digitCount = 1;
                        acceptingInput = true;
                        resetDots();
                    }, 100L);
                } else {
                    new Handler().postDelayed(() -> {
                        firstPass = "";
                        digitCount = 1;
                        acceptingInput = true;
                        resetDots();
                    }, 300L);
                }
            }
        }
    }

    public final void resetDots() {
        ((PassScreenBinding) binding).emptyDot1.setVisibility(View.VISIBLE);
        ((PassScreenBinding) binding).emptyDot2.setVisibility(View.VISIBLE);
        ((PassScreenBinding) binding).emptyDot3.setVisibility(View.VISIBLE);
        ((PassScreenBinding) binding).emptyDot4.setVisibility(View.VISIBLE);
        ((PassScreenBinding) binding).filledDot1.setVisibility(View.INVISIBLE);
        ((PassScreenBinding) binding).filledDot2.setVisibility(View.INVISIBLE);
        ((PassScreenBinding) binding).filledDot3.setVisibility(View.INVISIBLE);
        ((PassScreenBinding) binding).filledDot4.setVisibility(View.INVISIBLE);
    }

    public final void resetPassInput() {
        resetting = true;
        ((PassScreenBinding) binding).titleText.setText(getText(R.string.re_enter_your_passcode));
        confirming = true;
        new Handler().postDelayed(() -> {
            digitCount = 1;
            acceptingInput = true;
            resetDots();
        }, 300L);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        backPressCallback.remove();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus eventBus = EventBus.getDefault();
        FragmentActivity hostActivity = getActivity();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(hostActivity);
        }
        if (registered) {
            EventBus.getDefault().unregister(getActivity());
        }
    }
}
