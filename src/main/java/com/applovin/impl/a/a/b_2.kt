/*
 * A click listener that picks one of several screen behaviours by the action code it was built
 * with: leaving the intro from an image slider, saving or checking a security question, confirming
 * a scan dialog, accepting a typed folder path, changing the app language, opening a sort popup,
 * switching the recycle screen type, or navigating from settings. Each branch casts target to the
 * class it expects, so the target and action pair must match or the click throws
 * ClassCastException. Any code outside 4 to 10 falls to the settings branch. Branches share state
 * through PrefsHelper keys and the scan flags on App.instance.
 */
package com.applovin.impl.a.a

import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import com.denzcoskun.imageslider.ImageSlider
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleViewModel
import com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionFragment
import app.databinding.FormBinding
import app.databinding.ImageFragmentBinding
import app.dialog.InfoDialogFragment
import dialog.ScanDialog
import intro.IntroDoneListener
import prefs.PrefsHelper
import tasks.DelayedAction
import app.util.AppUtils
import app.util.LocaleHelper
import java.io.File
import java.util.Locale

class b_2(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            4 -> {
                // Slider click: leave the intro screen
                val slider = target as ImageSlider
                // When this value is null the click does nothing at all.
                val doneListener = slider.a
                if (doneListener != null) {
                    val listener = doneListener as IntroDoneListener
                    // Navigation goes ahead only when AppUtils.isRapidClick() returns true;
                    // otherwise the click is dropped silently.
                    if (AppUtils.isRapidClick()) {
                        val frag = listener.fragment
                        val mainActivity = frag.requireActivity() as MainActivity
                        // The navController check and the isAdded guard keep navigation from
                        // starting before the controller exists or after the fragment is detached.
                        if (mainActivity.navController != null && frag.isAdded) {
                            val args = Bundle()
                            // is_intro is false here and true in the settings branch, so the main
                            // destination receives a flag telling the two entry points apart.
                            args.putBoolean("is_intro", false)
                            mainActivity.navigateWithAnim(R.id.main, args)
                        }
                    }
                }
            }
            5 -> {
                // Saves the security question and answer, or verifies them when the lock is already set
                val frag = (target as InfoDialogFragment).requireParentFragment() as SecurityQuestionFragment
                // The lock flag is written true right after the pass is stored, so the next click
                // on this button verifies instead of overwriting the saved values.
                if (!PrefsHelper.getBoolean(frag.mContext, "prefs_key_lock_app")) {
                    PrefsHelper.putString(frag.mContext, "prefs_key_pass_lock", frag.passLock)
                    PrefsHelper.putBoolean(frag.mContext, "prefs_key_lock_app", true)
                    // The predicate it <= ' ' strips spaces and all control characters from both
                    // ends, so "  Pet?\n" is saved as "Pet?".
                    val question = frag.question.trim { it <= ' ' }
                    PrefsHelper.putString(frag.mContext, "prefs_key_question", question)
                    // dialogState is written directly to the prefs file named here with mode 0
                    // (MODE_PRIVATE), and apply() commits it asynchronously.
                    frag.mContext
                        .getSharedPreferences("prefs_name_file_recover", 0)
                        .edit()
                        .putInt("prefs_int_key_question", frag.dialogState)
                        .apply()
                    val answer = (frag.binding as FormBinding).inputField.text
                        .toString()
                        .trim { it <= ' ' }
                    PrefsHelper.putString(frag.mContext, "prefs_key_answer", answer)
                    // Type 0 follows a first-time setup. In verify mode, 2 is shown when
                    // answerCorrect is true and 1 when it is false.
                    frag.showNotificationDialog(0)
                } else {
                    // answerCorrect is read only after both checks have run.
                    frag.checkQuestion()
                    frag.checkAnswer()
                    if (frag.answerCorrect) {
                        frag.showNotificationDialog(2)
                    } else {
                        frag.showNotificationDialog(1)
                    }
                }
                // The question dialog is dismissed in both modes.
                frag.questionDialog.dismiss()
            }
            6 -> {
                val dialog = target as ScanDialog
                // The dialog is dismissed before the confirm callback runs.
                dialog.dismiss()
                dialog.iScan.onConfirm()
            }
            7 -> {
                // ChooseFolderFragment: confirm the typed folder path
                val frag = target as com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
                val input = frag.binding.searchField
                // The keyboard is hidden and focus is cleared before the path is checked, whatever
                // the outcome.
                AppUtils.hideKeyboardIfShowing(frag.requireContext(), input)
                frag.binding.searchField.clearFocus()
                val currentFolder = frag.currentFolder
                // Only an existing directory is accepted. For example, "/sdcard/DCIM" passes when
                // it is a folder, while a regular file such as "/sdcard/DCIM/a.jpg" or a missing
                // path shows the toast.
                if (File(currentFolder).isDirectory) {
                    frag.setupAdView()
                    // exportFolder and albumType are both set before DelayedAction with code 1 is
                    // posted.
                    frag.exportFolder = frag.currentFolder
                    frag.albumType = 1
                    // Handler() binds to the calling thread's looper, which is the main thread for
                    // a click, and the action runs 3000 ms later.
                    Handler().postDelayed(DelayedAction(frag, 1), 3000L)
                } else {
                    Toast.makeText(
                        frag.requireContext(),
                        com.sollelor.fileminer.recovery.R.string.ee_10,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            8 -> {
                // ChooseLanguageFragment onClick
                val frag = target as com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageFragment
                val app = App.instance
                // While a scan of any file type is running, the language change is refused with a toast.
                if (app.videoScanPending || app.imageScanPending || app.audioScanPending ||
                    app.docScanPending || app.zipScanPending
                ) {
                    Toast.makeText(
                        frag.requireContext(),
                        frag.requireContext().getText(R.string.fr_15),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!PrefsHelper.getBoolean(frag.mContext, "prefs_key_is_first_open_ap")) {
                    // Both first-open flags are set before the restart, so later clicks take the
                    // comparison branch below.
                    PrefsHelper.putBoolean(frag.mContext, "prefs_key_is_first_open_ap", true)
                    PrefsHelper.putBoolean(frag.mContext, "prefs_key_is_first_open_intro", true)
                    LocaleHelper.setLanguageAndRestart(frag.requireActivity(), frag.selectedLanguage.code)
                } else {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(
                        App.appContext
                    )
                    // With no stored language, the device language is the default. So on an "en"
                    // device with nothing saved, picking "en" shows the toast and does not
                    // restart.
                    val lang = prefs.getString(
                        "pref_setting_language",
                        Locale.getDefault().language
                    )
                    if (lang != frag.selectedLanguage.code) {
                        LocaleHelper.setLanguageAndRestart(frag.requireActivity(), frag.selectedLanguage.code)
                    } else {
                        Toast.makeText(
                            frag.requireContext(),
                            frag.requireContext().getText(R.string.vp_0),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            9 -> {
                // ImageAndVideoFragment: show the options popup below its anchor view
                val frag = target as com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment
                // The popup width is 1.2 times the sort container width, truncated to an int: 300
                // px gives 360 and 301 px gives 361.
                frag.optionsPopup.setWidth(((frag.binding as ImageFragmentBinding).sortContainer.width * 1.2).toInt())
                frag.optionsPopup.showAsDropDown((frag.binding as ImageFragmentBinding).sortAnchor)
            }
            10 -> {
                // RecycleFragment: select type 8
                val frag = target as com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment
                if (frag.isAdded) {
                    (frag.viewModel as RecycleViewModel).count.value = 8
                    frag.applySelectedType()
                }
            }
            else -> {
                // SettingFragment: navigate with the intro flag set
                val frag = target as com.sollelor.fileminer.recovery.ui.main.settings.SettingFragment
                // The && conditions short-circuit from left to right, so requireActivity is
                // reached only after isRapidClick returns true.
                if (AppUtils.isRapidClick() &&
                    (frag.requireActivity() as MainActivity).navController != null && frag.isAdded
                ) {
                    val args = Bundle()
                    args.putBoolean("is_intro", true)
                    (frag.requireActivity() as MainActivity).navigateWithAnim(R.id.main, args)
                }
            }
        }
    }
}
