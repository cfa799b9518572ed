/*
 * Runs a four-digit passcode keypad in two modes: create (enter a code, then re-enter it) and
 * verify (check the stored code, then switch to create for a new one). initData picks the starting
 * mode from the lock preference and the forgot-pass argument, then wires the keys. onDigitEntered
 * takes one digit at a time, fills one dot per digit and acts on the fourth. The two strings,
 * digitCount and the mode flags are shared by onDigitEntered, resetPassInput and the delayed
 * Handler callbacks. acceptingInput blocks keys while a 100 or 300 ms reset is pending.
 */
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

import app.databinding.CardGridBindingBase;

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

public class PassScreenFragment extends BaseFragment<CardGridBindingBase, PassScreenViewModel> {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the first entry in create mode; in verify mode it holds the digits compared with the
     * stored passcode.
     */
    public String firstPass = "";
    /**
     * Holds the second entry in create mode, compared with firstPass once four digits are in.
     */
    public String confirmPass = "";
    public int digitCount = 1;
    /**
     * Cleared on the fourth digit and set again only by a delayed reset, so taps during that pause
     * are dropped.
     */
    public boolean acceptingInput = true;
    /**
     * Becomes true once the first entry is done, after which digits go to confirmPass instead of
     * firstPass.
     */
    public boolean confirming = false;
    /**
     * Selects the create branch over the verify branch in onDigitEntered; the verify branch sets
     * it after a correct old code.
     */
    public boolean settingUp = false;
    public boolean isForgotPass = false;
    public BackPressCallback backPressCallback;
    public boolean resetting = false;
    /**
     * Kept so that a new mismatch message can cancel the one still showing.
     */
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
        // Without arguments, isForgotPass stays false and only the lock preference decides the
        // mode.
        if (getArguments() != null) {
            isForgotPass = getArguments().getBoolean("bundle_boolean_is_forgot_pass");
        }
        // Verify mode is used only when a lock already exists and the user did not arrive by the
        // forgotten-passcode path; every other case starts in create mode with the bottom button
        // hidden.
        if (PrefsHelper.getBoolean(activity, "prefs_key_lock_app") && !isForgotPass) {
            ((CardGridBindingBase) binding).titleText.setText(activity.getString(R.string.enter_passcode));
            ((CardGridBindingBase) binding).subtitleText.setText(activity.getString(R.string.bio_description_2));
        } else {
            settingUp = true;
            ((CardGridBindingBase) binding).titleText.setText(activity.getString(R.string.set_your_passcode));
            ((CardGridBindingBase) binding).bottomButton.setVisibility(View.GONE);
        }
        ((CardGridBindingBase) binding).key0.setOnClickListener(new PassDigitListener(this, INITIAL_STATE));
        ((CardGridBindingBase) binding).key6.setOnClickListener(new PassResetListener(this, INITIAL_STATE));
        ((CardGridBindingBase) binding).deleteKey.setOnClickListener(new PassDigitListener(this, 1));
        ((CardGridBindingBase) binding).key9.setOnClickListener(new PassActionListener(this, 1));
        ((CardGridBindingBase) binding).key4.setOnClickListener(new PassDeleteListener(this, 1));
        ((CardGridBindingBase) binding).key3.setOnClickListener(new PassBackListener(this, 1));
        ((CardGridBindingBase) binding).key8.setOnClickListener(new PassResetListener(this, 1));
        ((CardGridBindingBase) binding).key7.setOnClickListener(new PassDigitListener(this, 2));
        ((CardGridBindingBase) binding).key2.setOnClickListener(new PassActionListener(this, 2));
        ((CardGridBindingBase) binding).key5.setOnClickListener(new PassDeleteListener(this, 2));
        ((CardGridBindingBase) binding).optionKey.setOnClickListener(new PassActionListener(this, 0));
        ((CardGridBindingBase) binding).key1.setOnClickListener(new PassDeleteListener(this, 0));
        ((CardGridBindingBase) binding).bottomButton.setOnClickListener(new PassBackListener(this, INITIAL_STATE));
        // Registered with the activity as lifecycle owner and removed in onDestroyView, so it
        // stops taking back presses once this view is gone.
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

            // Each count from 2 to 4 fills the matching dot; any higher count fills the last dot
            // and ends the entry.
            digitCount++;
            if (digitCount == 2) {
                ((CardGridBindingBase) binding).emptyDot1.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot1.setVisibility(View.VISIBLE);
            } else if (digitCount == 3) {
                ((CardGridBindingBase) binding).emptyDot2.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot2.setVisibility(View.VISIBLE);
            } else if (digitCount == 4) {
                ((CardGridBindingBase) binding).emptyDot3.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot3.setVisibility(View.VISIBLE);
            } else {
                ((CardGridBindingBase) binding).emptyDot4.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot4.setVisibility(View.VISIBLE);
                acceptingInput = false;

                if (confirming) {
                    // On a match with no lock set yet, the code is handed on through navigation;
                    // with a lock already set, it is saved here and the lock is switched on.
                    if (firstPass.equals(confirmPass)) {
                        if (!PrefsHelper.getBoolean(activity, "prefs_key_lock_app")) {
                            // Navigation needs the activity's controller and an attached fragment,
                            // since requireActivity throws when the fragment is detached.
                            if (((MainActivity) requireActivity()).navController != null) {
                                if (isAdded()) {
                                    resetting = true;
                                    confirming = false;
                                    // The reset runs 300 ms later, so the Bundle below is still
                                    // built while firstPass holds the new code.
                                    new Handler().postDelayed(() -> {
                                        firstPass = "";
                                        confirmPass = "";
                                        digitCount = 1;
                                        acceptingInput = true;
                                        resetDots();
                                    }, 300L);
                                    Bundle bundle = new Bundle();
                                    // The code travels only in the navigation arguments; this
                                    // branch writes nothing to preferences.
                                    bundle.putString("bundle_pass_lock", firstPass);
                                    bundle.putInt("bundle_string_from_screen", 2);
                                    ((MainActivity) requireActivity()).navigateWithAnim(R.id.intruder, bundle);
                                }
                            }
                        } else {
                            ((MainActivity) activity).isAppLockShown = false;
                            // The new code replaces the stored one and isAppLockShown is cleared,
                            // so VaultFragment.onResume shows its lock again on the next visit.
                            PrefsHelper.putString(activity, "prefs_key_pass_lock", firstPass);
                            PrefsHelper.putBoolean(activity, "prefs_key_lock_app", Boolean.TRUE);
                            EventBus.getDefault().post(new EventMessage(2));
                            ((MainActivity) activity).popToHome();
                        }
                    } else {
                        String message = getString(R.string.passcode_not_match);
                        // Cancelling the previous toast stops repeated mismatches from stacking
                        // messages.
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
                        toast.show();
                        // Only the second entry is cleared and firstPass is kept, so the user
                        // retries the confirmation instead of starting over.
                        confirmPass = "";
                        resetPassInput();
                    }
                } else {
                    // The first entry is complete, so the screen moves to the confirmation step.
                    resetPassInput();
                }
            }
        } else {
            firstPass += digit;

            digitCount++;
            if (digitCount == 2) {
                ((CardGridBindingBase) binding).emptyDot1.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot1.setVisibility(View.VISIBLE);
            } else if (digitCount == 3) {
                ((CardGridBindingBase) binding).emptyDot2.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot2.setVisibility(View.VISIBLE);
            } else if (digitCount == 4) {
                ((CardGridBindingBase) binding).emptyDot3.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot3.setVisibility(View.VISIBLE);
            } else {
                ((CardGridBindingBase) binding).emptyDot4.setVisibility(View.INVISIBLE);
                ((CardGridBindingBase) binding).filledDot4.setVisibility(View.VISIBLE);
                acceptingInput = false;

                // When the preference is missing, the literal default is the value the entry must
                // equal.
                if (firstPass.equals(activity.getSharedPreferences("prefs_name_file_recover", Context.MODE_PRIVATE).getString("prefs_key_pass_lock", "0000"))) {
                    // A correct old code switches the screen to create mode. confirming is still
                    // false on this path, so the next four digits go to firstPass.
                    settingUp = true;
                    ((CardGridBindingBase) binding).titleText.setText(activity.getString(R.string.enter_new_security_pin));
                    ((CardGridBindingBase) binding).subtitleText.setText(activity.getString(R.string.confirm_new_security_pin));
                    ((CardGridBindingBase) binding).bottomButton.setVisibility(View.VISIBLE);
                    // Cleared right away rather than in the callback, so the new entry starts from
                    // an empty string; the counter and dots follow after 100 ms.
                    firstPass = "";
                    new Handler().postDelayed(() -> {
                        digitCount = 1;
                        acceptingInput = true;
                        resetDots();
                    }, 100L);
                } else {
                    // On a wrong code, everything is reset after 300 ms so the fourth dot stays
                    // visible briefly.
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

    /**
     * Only restores the dot visibility; callers reset the counter and the strings themselves.
     */
    public final void resetDots() {
        ((CardGridBindingBase) binding).emptyDot1.setVisibility(View.VISIBLE);
        ((CardGridBindingBase) binding).emptyDot2.setVisibility(View.VISIBLE);
        ((CardGridBindingBase) binding).emptyDot3.setVisibility(View.VISIBLE);
        ((CardGridBindingBase) binding).emptyDot4.setVisibility(View.VISIBLE);
        ((CardGridBindingBase) binding).filledDot1.setVisibility(View.INVISIBLE);
        ((CardGridBindingBase) binding).filledDot2.setVisibility(View.INVISIBLE);
        ((CardGridBindingBase) binding).filledDot3.setVisibility(View.INVISIBLE);
        ((CardGridBindingBase) binding).filledDot4.setVisibility(View.INVISIBLE);
    }

    /**
     * Enters the re-enter step. confirming is set at once, but digits are accepted again only
     * after 300 ms, when the counter and dots reset. firstPass is left intact for the comparison.
     */
    public final void resetPassInput() {
        resetting = true;
        ((CardGridBindingBase) binding).titleText.setText(getText(R.string.re_enter_your_passcode));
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
        // The registration check runs while holding the bus instance's lock, and unregister is
        // called only when the host activity is actually registered.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(hostActivity);
        }
        if (registered) {
            EventBus.getDefault().unregister(getActivity());
        }
    }
}
