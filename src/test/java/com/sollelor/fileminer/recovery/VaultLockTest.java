/*
 * Walks the vault lock through the UI for a returning user: setting and confirming a passcode, the
 * security question, unlocking the Vault tab, recovery through a forgotten passcode and changing
 * the passcode. Tests start either clean through start() or with a stored lock from startLocked,
 * which writes the lock flag, passcode, answer and question index before launching. The two type
 * overloads drive the keypads, tapping one key per digit through Start.tap. answer and closeStatus
 * drive the question screen and its status dialog. Checks read the navigation destination, the
 * overlay's visibility and the stored passcode through passcode().
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.CardGridBindingBase;
import app.databinding.FileDetailBinding;
import app.dialog.InfoDialogFragment;
import app.dialog.StatusDialogFragment;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionFragment;
import com.sollelor.fileminer.recovery.ui.main.setpasscode.PassScreenFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import prefs.PrefsHelper;

/** The vault lock from the app's start: set and confirm a passcode, the security question, unlock, forgot passcode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class VaultLockTest {

    /**
     * One second of looper time, enough for navigation and dialog shows to finish after a tap.
     */
    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static MainActivity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The first-open flag takes the launch straight to home.
        PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (MainActivity) Start.follow(launcher);
    }

    /**
     * The current destination's fragment, marked as primary navigation fragment by the nav host.
     */
    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the Vault tab (tab 2) and returns its fragment. */
    private static VaultFragment vault(MainActivity main) {
        // Taps tab 2 as a finger would; find prefers the page attached to the window when home
        // holds two copies.
        Start.tab(main, 2);
        VaultFragment vault = Start.find(main, VaultFragment.class);
        // Fails when the pager did not bring the Vault page to the resumed state.
        assertTrue(vault != null && vault.isResumed());
        return vault;
    }

    // The keypads: digit -> key (the vault lock and the passcode screen share the key names).
    private static void type(CardGridBindingBase pad, String code) {
        // The digit is the index, picked by c - '0', so "1234" taps key5, key9, key8 and key3 in
        // turn; a character outside 0 to 9 ends in an index out of bounds.
        View[] keys = {pad.deleteKey, pad.key5, pad.key9, pad.key8, pad.key3, pad.key1, pad.key7, pad.key6, pad.key0, pad.key4};
        for (char c : code.toCharArray()) {
            Start.tap(keys[c - '0']);
        }
        // One settle after the last digit, once the whole code is entered.
        settle();
    }

    private static void type(FileDetailBinding pad, String code) {
        // The same table for the passcode screen's binding, a different class with the same key
        // fields.
        View[] keys = {pad.deleteKey, pad.key5, pad.key9, pad.key8, pad.key3, pad.key1, pad.key7, pad.key6, pad.key0, pad.key4};
        for (char c : code.toCharArray()) {
            Start.tap(keys[c - '0']);
        }
        settle();
    }

    private static PassScreenFragment openPassScreen(MainActivity main) {
        VaultFragment vault = vault(main);
        // The click guard's last time is static; another test's click must not count as a double click here.
        app.util.AppUtils.lastClickTime = 0;
        // The toolbar's action icon opens the passcode screen, which sits at the questionFragment
        // destination.
        Start.tap(vault.binding.toolbar.actionIcon);
        settle();
        assertEquals(R.id.questionFragment, main.navController.getCurrentDestination().getId());
        return (PassScreenFragment) screen(main);
    }

    private static void answer(SecurityQuestionFragment question, int index, String text) {
        // The spinner settles on the chosen question before the answer is typed.
        question.binding.spinner.setSelection(index);
        settle();
        question.binding.inputField.setText(text);
        // Tapping labelView submits the answer; the screen then shows the confirm dialog or a
        // status dialog.
        Start.tap(question.binding.labelView);
        settle();
    }

    private static void closeStatus(SecurityQuestionFragment question) {
        // The status dialog shown after the answer; tapping its labelText closes it and lets the
        // screen move on.
        StatusDialogFragment status = question.notificationDialog;
        Start.tap(status.binding.labelText);
        settle();
    }

    @Test
    public void setConfirmAndQuestionThenUnlock() throws Exception {
        MainActivity main = start();
        PassScreenFragment pass = openPassScreen(main);
        // With no passcode stored the screen asks to set one, and after four digits it asks to
        // enter it again.
        assertEquals(main.getString(R.string.set_your_passcode), pass.binding.titleText.getText().toString());
        type(pass.binding, "1234");
        assertEquals(main.getString(R.string.re_enter_your_passcode), pass.binding.titleText.getText().toString());
        type(pass.binding, "1234");

        // A matching second entry leads to the security question at the intruder destination.
        assertEquals(R.id.intruder, main.navController.getCurrentDestination().getId());
        SecurityQuestionFragment question = (SecurityQuestionFragment) screen(main);
        answer(question, 1, "Rex");
        InfoDialogFragment confirm = question.questionDialog;
        // The confirm dialog repeats the typed answer before it is saved.
        assertEquals("Rex", confirm.binding.messageText.getText().toString());
        Start.tap(confirm.binding.okButton);
        settle();
        Context app = RuntimeEnvironment.getApplication();
        // The lock flag is stored after OK, and notiType 0 marks the success status.
        assertTrue(PrefsHelper.getBoolean(app, "prefs_key_lock_app"));
        assertEquals(0, question.notiType);
        closeStatus(question);
        // Closing the status returns home.
        assertEquals(R.id.homeFragment, main.navController.getCurrentDestination().getId());

        // Back on the Vault tab the keypad covers it; a wrong passcode leaves it locked.
        VaultFragment vault = vault(main);
        assertEquals(View.VISIBLE, vault.binding.lockOverlay.getVisibility());
        // A wrong code leaves the overlay up and isAppLockShown false; the right one hides the
        // overlay and sets the flag true.
        type(vault.binding3, "4321");
        assertEquals(View.VISIBLE, vault.binding.lockOverlay.getVisibility());
        assertFalse(main.isAppLockShown);
        type(vault.binding3, "1234");
        assertEquals(View.GONE, vault.binding.lockOverlay.getVisibility());
        assertTrue(main.isAppLockShown);
    }

    @Test
    public void mismatchOnConfirmIsRefused() throws Exception {
        MainActivity main = start();
        PassScreenFragment pass = openPassScreen(main);
        type(pass.binding, "1234");
        type(pass.binding, "1235");
        // The second entry 1235 differs from 1234, so a toast says they don't match, the screen
        // stays and no lock is stored.
        assertEquals(main.getString(R.string.passcode_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.questionFragment, main.navController.getCurrentDestination().getId());
        assertFalse(PrefsHelper.getBoolean(RuntimeEnvironment.getApplication(), "prefs_key_lock_app"));
    }

    /** A returning user whose vault is locked with 1234 and question 1 answered "Rex". */
    private static MainActivity startLocked() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The lock flag, passcode and answer go through PrefsHelper; the question index is written
        // straight into the prefs_name_file_recover file, the same file passcode() reads.
        PrefsHelper.putBoolean(app, "prefs_key_lock_app", true);
        PrefsHelper.putString(app, "prefs_key_pass_lock", "1234");
        PrefsHelper.putString(app, "prefs_key_answer", "Rex");
        app.getSharedPreferences("prefs_name_file_recover", Context.MODE_PRIVATE).edit()
                .putInt("prefs_int_key_question", 1).apply();
        return start();
    }

    @Test
    public void aLockedVaultTabTakesEveryTouchUntilTheRightPasscode() throws Exception {
        MainActivity main = startLocked();
        VaultFragment vault = vault(main);
        View tile = vault.getBinding().documentItem;
        int[] at = new int[2];
        tile.getLocationInWindow(at);
        // The touch at the tile's middle is taken by a view other than the tile, so the locked
        // keypad stands between the user and the tile.
        assertNotSame(tile, Start.touch(tile.getRootView(), at[0] + tile.getWidth() / 2f, at[1] + tile.getHeight() / 2f));
        settle();
        // No navigation happened: still on home.
        assertEquals(R.id.homeFragment, main.navController.getCurrentDestination().getId());
        // Back on the tab (the touch may have typed a digit; leaving the tab clears it) it is still locked.
        Start.tab(main, 0);
        vault = vault(main);
        // After the round trip through tab 0 the overlay still covers the page.
        assertEquals(View.VISIBLE, vault.binding.lockOverlay.getVisibility());

        type(vault.binding3, "1234");
        assertEquals(View.GONE, vault.binding.lockOverlay.getVisibility());
        // Resets the static click guard before the tile's tap, as openPassScreen does.
        app.util.AppUtils.lastClickTime = 0;
        Start.tap(tile);
        settle();
        // With the vault open, the tile leads to the lockHomeFragment destination.
        assertEquals(R.id.lockHomeFragment, main.navController.getCurrentDestination().getId());
    }

    private static SecurityQuestionFragment forgot(MainActivity main) {
        VaultFragment vault = vault(main);
        assertEquals(View.VISIBLE, vault.binding.lockOverlay.getVisibility());
        // key2 is not in type()'s digit table; on the vault keypad it opens the security question
        // at the intruder destination.
        Start.tap(vault.binding3.key2);
        settle();
        assertEquals(R.id.intruder, main.navController.getCurrentDestination().getId());
        return (SecurityQuestionFragment) screen(main);
    }

    @Test
    public void forgotWithRightAnswerSetsNewPasscode() throws Exception {
        MainActivity main = startLocked();
        SecurityQuestionFragment question = forgot(main);
        answer(question, 1, "Rex");
        // notiType 2 follows the right answer, against 0 after setting the question and 1 after a
        // wrong answer.
        assertEquals(2, question.notiType);
        closeStatus(question);

        // Closing the status opens the passcode screen with the prompt to set a passcode, as for a
        // first one.
        assertEquals(R.id.questionFragment, main.navController.getCurrentDestination().getId());
        PassScreenFragment pass = (PassScreenFragment) screen(main);
        assertEquals(main.getString(R.string.set_your_passcode), pass.binding.titleText.getText().toString());
        type(pass.binding, "5678");
        type(pass.binding, "5678");
        assertEquals(R.id.homeFragment, main.navController.getCurrentDestination().getId());
        // The new code replaces the stored one: 1234 no longer unlocks and 5678 does.
        assertEquals("5678", passcode());

        VaultFragment vault = vault(main);
        assertEquals(View.VISIBLE, vault.binding.lockOverlay.getVisibility());
        type(vault.binding3, "1234");
        assertEquals(View.VISIBLE, vault.binding.lockOverlay.getVisibility());
        type(vault.binding3, "5678");
        assertEquals(View.GONE, vault.binding.lockOverlay.getVisibility());
    }

    @Test
    public void forgotWithWrongAnswerIsRefused() throws Exception {
        MainActivity main = startLocked();
        SecurityQuestionFragment question = forgot(main);
        answer(question, 1, "Cat");
        assertEquals(1, question.notiType);
        // The status dialog's subtitle carries the msg_reco_not_completed text.
        assertEquals(main.getString(R.string.msg_reco_not_completed),
                question.notificationDialog.binding.subtitleText.getText().toString());
        closeStatus(question);
        // After closing it the question screen stays and the stored passcode is still 1234.
        assertEquals(R.id.intruder, main.navController.getCurrentDestination().getId());
        assertEquals("1234", passcode());
    }

    @Test
    public void changePasscodeAsksForTheOldOneFirst() throws Exception {
        MainActivity main = startLocked();
        VaultFragment vault = vault(main);
        // Unlocks first; openPassScreen then taps the Vault tab again and its toolbar icon.
        type(vault.binding3, "1234");
        PassScreenFragment pass = openPassScreen(main);
        // With a passcode stored the screen asks for it first: the wrong 1111 keeps that prompt,
        // the right 1234 moves on to the new PIN prompt.
        assertEquals(main.getString(R.string.enter_passcode), pass.binding.titleText.getText().toString());
        type(pass.binding, "1111");
        assertEquals(main.getString(R.string.enter_passcode), pass.binding.titleText.getText().toString());
        type(pass.binding, "1234");
        assertEquals(main.getString(R.string.enter_new_security_pin), pass.binding.titleText.getText().toString());
        type(pass.binding, "9876");
        // Entering 9876 twice sets it and returns home.
        type(pass.binding, "9876");
        assertEquals(R.id.homeFragment, main.navController.getCurrentDestination().getId());
        assertEquals("9876", passcode());
    }

    /** The passcode as the vault reads it. */
    private static String passcode() {
        // Reads the key from prefs_name_file_recover and gives null when it is absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs_name_file_recover", Context.MODE_PRIVATE)
                .getString("prefs_key_pass_lock", null);
    }
}
