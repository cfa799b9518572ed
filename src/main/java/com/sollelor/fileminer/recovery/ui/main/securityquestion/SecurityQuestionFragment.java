/*
 * Shows a form where a question is picked from a string-array spinner and an answer is typed.
 * Correctness is checked in two steps stored in answerCorrect. checkQuestion compares the chosen
 * text with the array entry at the stored index. checkAnswer then compares the typed answer with
 * the stored one, and it must run after checkQuestion, because answerCorrect starts null and
 * unboxing it would throw. The question dialog and the status dialog are created lazily and
 * reused. When either is visible, onSaveInstanceState records it, and initData re-shows it after
 * recreation.
 */
package com.sollelor.fileminer.recovery.ui.main.securityquestion;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import app.databinding.FormBinding;
import app.dialog.InfoDialogFragment;
import app.dialog.StatusDialogFragment;
import app.ui.BaseFragment;

import app.util.AppUtils;

import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener;

import securityscreen.QuestionItemSelectedListener;
import securityscreen.QuestionTextWatcher;
import securityscreen.SecurityBackCallback;

public class SecurityQuestionFragment extends BaseFragment<FormBinding, SecurityQuestionViewModel> {
    public static final int DEFAULT_TYPE = Integer.valueOf("0");

    /**
     * Compared against the stored question in checkQuestion and saved with the question dialog's
     * state.
     */
    public String question = "";

    public ArrayAdapter<CharSequence> typeAdapter;
    public SecurityBackCallback backCallback;
    public InfoDialogFragment questionDialog;

    public StatusDialogFragment notificationDialog;

    /**
     * Overwritten during initData from saved state, then from arguments, so an argument value wins
     * when both exist.
     */
    public String passLock = "0000";
    /**
     * Stays null until checkQuestion assigns it.
     */
    public Boolean answerCorrect;
    /**
     * Kept in sync by showNotificationDialog so the saved state can reopen the same status dialog.
     */
    public int notiType;

    public int screenType;
    public int dialogState;

    @Override
    public final int getLayoutId() {
        return 2131558686;
    }

    @Override
    public final Class<SecurityQuestionViewModel> getViewModelClass() {
        return SecurityQuestionViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("kill_dialog_check_answer") != null || savedInstanceState.getString("kill_dialog_noti_pass") != null) {
                if ("dialog_check_answer".equals(savedInstanceState.getString("kill_dialog_check_answer"))) {
                    // The texts are saved only when both were non-blank; otherwise getString
                    // returns null, so the dialog reopens with null strings and passLock becomes
                    // null unless arguments overwrite it below.
                    showQuestionDialog(savedInstanceState.getString("kill_dialog_check_text_question"), savedInstanceState.getString("kill_dialog_check_text_answer"));
                    passLock = savedInstanceState.getString("kill_dialog_string_pass_lock");
                }
                if ("dialog_check_noti_pass".equals(savedInstanceState.getString("kill_dialog_noti_pass"))) {
                    notiType = savedInstanceState.getInt("kill_dialog_noti_type");
                    showNotificationDialog(notiType);
                }
            }
        }

        if (getArguments() != null) {
            // If the key is absent, getString returns null and passLock becomes null.
            passLock = getArguments().getString("bundle_pass_lock");
            screenType = getArguments().getInt("bundle_string_from_screen");
        }
        // The spinner entries come from the same string array that checkQuestion indexes, so a
        // selected entry can match the stored one exactly.
        typeAdapter = ArrayAdapter.createFromResource(
                this.activity,
                2130903058,
                2131558693
        );

        // Chỉ định layout cho từng mục trong danh sách tùy chọn
        typeAdapter.setDropDownViewResource(2131558694);
        binding.spinner.setAdapter(typeAdapter);
        binding.inputField.addTextChangedListener(new QuestionTextWatcher(this));
        binding.spinner.setOnItemSelectedListener(new QuestionItemSelectedListener(this));
        binding.labelView.setOnClickListener(new DispatchingClickListener(this, 13));
        binding.iconView.setOnClickListener(v -> {
            if (AppUtils.isRapidClick()) {
                activity.onBackPressed();
            }
        });
        // Registered against the activity's lifetime, so onDestroyView must remove it.
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback = new SecurityBackCallback(this));


    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        backCallback.remove();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        //Lưu trạng thái khi quay màn hình
        if (questionDialog != null) {
            if (questionDialog.isVisible()) {
                outState.putString("kill_dialog_check_answer", "dialog_check_answer");
                // Question and answer are saved only when both are non-blank after trimming; the
                // pass lock is saved alongside them.
                if (!binding.inputField.getText().toString().trim().isEmpty() && !binding.inputField.getText().toString().trim().equals("")
                        && !question.trim().isEmpty() && !question.trim().equals("")) {
                    outState.putString("kill_dialog_check_text_question", question.trim());
                    outState.putString("kill_dialog_check_text_answer", binding.inputField.getText().toString().trim());
                    outState.putString("kill_dialog_string_pass_lock", passLock);
                }
            }
        }
        if (notificationDialog != null) {
            if (notificationDialog.isVisible()) {
                outState.putString("kill_dialog_noti_pass", "dialog_check_noti_pass");
                outState.putInt("kill_dialog_noti_type", notiType);
            }
        }
        // The dialog keys are written before the superclass saves its own state into the same
        // bundle.
        super.onSaveInstanceState(outState);
    }

    public final void showQuestionDialog(String question, String answer) {
        // The dialog is built once with a listener that overrides nothing, then reused on later
        // calls.
        if (questionDialog == null) {
            questionDialog = new InfoDialogFragment();
            questionDialog.listener = new InfoDialogFragment.InfoListener() {};
        }

        // Skipping the call while the dialog is added or visible prevents a second show of the
        // same fragment instance.
        if (!questionDialog.isVisible() && !questionDialog.isAdded()) {
            questionDialog.title = question;
            questionDialog.message = answer;
            questionDialog.show(getChildFragmentManager(), null);
        }
    }

    public final void checkQuestion() {
        String[] s = activity.getResources().getStringArray(2130903058);
        // The stored index defaults to 0; for example, index 2 compares the trimmed question with
        // the third array entry, and an index past the array's end throws.
        int questionInt = activity.getSharedPreferences("prefs_name_file_recover", 0).getInt("prefs_int_key_question", 0);
        if (question.trim().equals(s[questionInt])) {
            answerCorrect = true;
        } else {
            answerCorrect = false;
        }
    }

    public final void checkAnswer() {
        // The answer is compared only after the question matched; a false result stays false, and
        // the stored answer defaults to "0000" when none was saved.
        if (answerCorrect) {
            String answerField = binding.inputField.getText().toString().trim();
            String answerSp = activity.getSharedPreferences("prefs_name_file_recover", 0).getString("prefs_key_answer", "0000");
            if (answerField.equals(answerSp)) {
                answerCorrect = true;
            } else {
                answerCorrect = false;
            }
        }

    }


    public final void showNotificationDialog(int type) {
        // notiType is set even when the dialog is already showing, so saved state reflects the
        // last requested type.
        notiType = type;
        if (notificationDialog == null) {
            notificationDialog = new StatusDialogFragment();
            // Not cancelable, so the dialog is closed only through its own controls, not by back
            // press or an outside tap.
            notificationDialog.setCancelable(false);
            notificationDialog.listener = new StatusDialogFragment.StatusListener() {};
        }

        if (!notificationDialog.isVisible() && !notificationDialog.isAdded()) {
            notificationDialog.status = type;
            // Types 0 and 2 have their own messages; any other value, such as 1, gets the default
            // message.
            switch (type) {
                case 0:
                    notificationDialog.message = activity.getResources().getString(2132017330);
                    break;
                case 2:
                    notificationDialog.message = activity.getResources().getString(2132017679);
                    break;
                default:
                    notificationDialog.message = activity.getResources().getString(2132017680);
                    break;
            }
            notificationDialog.show(getChildFragmentManager(), null);
        }
    }
}
