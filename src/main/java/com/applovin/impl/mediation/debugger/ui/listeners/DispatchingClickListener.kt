/*
 * Routes one View click to one of thirteen screen-specific actions, picked by the targetType
 * passed in with the screen object that owns the click. Each branch casts target to its screen
 * type, then works through that screen's binding, fields or host MainActivity to confirm a dialog,
 * navigate, toggle search views, start recovery scans, validate a security answer or compose a
 * support email. The listener keeps no state of its own. Branch 3 throttles with the shared
 * AppUtils.lastClickTime, branches 8 and 14 act only when AppUtils.isRapidClick() returns true,
 * and branch 9 reads and sets fields on App.instance that other screens also use.
 */
package com.applovin.impl.mediation.debugger.ui.listeners

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment
import com.sollelor.fileminer.recovery.ui.main.policy.PolicyFragment
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringFragment
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleViewModel
import com.sollelor.fileminer.recovery.ui.main.search.FragmentSearch
import com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionFragment
import com.sollelor.fileminer.recovery.ui.main.settings.SettingFragment
import app.databinding.FormBinding as FragmentFormBinding
import app.databinding.SearchBindingBase as FragmentSearchBinding
import app.dialog.ActionDialog
import app.dialog.FileShareFragment
import app.dialog.StatusDialogFragment
import events.EventMessage
import org.greenrobot.eventbus.EventBus
import app.list.SearchDialog
import app.recover.ui.LaunchDeleteJobRunnable
import app.recover.ui.LaunchScanJobRunnable
import app.util.AppUtils
import java.io.File

/**
 * One listener serves many screens. targetType picks both the type that target is cast to and the
 * action taken, so target must match its branch or the cast throws ClassCastException. Any
 * targetType outside 2 to 14 does nothing.
 */
class DispatchingClickListener(
    val target: Any,
    val targetType: Int
) : View.OnClickListener {

    // Dispatches the click to the handler selected by targetType
    override fun onClick(v: View) {

        when (targetType) {
            // The confirm callback runs before dismiss, so if onConfirm throws, the dialog is not
            // dismissed.
            2 -> {
                val fragment = target as ActionDialog
                fragment.listener.onConfirm()
                fragment.dismiss()
            }
            3 -> {
                val fragment = target as FileShareFragment
                // Ignore clicks that come within 500 ms of the previous accepted one
                val currentTimeMillis = System.currentTimeMillis()
                val isClickAllowed: Boolean
                // Example: the last accepted click was at 10,000 ms and a new one comes at 10,300,
                // so the gap is 300 < 500 and it is dropped. lastClickTime stays 10,000, so a
                // click at 10,501 is accepted. lastClickTime lives in AppUtils, so an accepted
                // click anywhere else that updates it also starts this window.
                if (currentTimeMillis - AppUtils.lastClickTime < 500L) {
                    isClickAllowed = false
                } else {
                    AppUtils.lastClickTime = currentTimeMillis
                    isClickAllowed = true
                }
                if (isClickAllowed) {
                    // The button is disabled while the file is checked and re-enabled on both
                    // outcomes, before the file is opened or the toast is shown.
                    fragment.binding.shareButton.setEnabled(false)
                    val fileItem = fragment.fileInfo
                    // A null fileInfo or a null path gives a null file, which takes the same toast
                    // path as a path that does not exist on disk.
                    val filePath: String? = fileItem?.filePath
                    val file = if (filePath == null) {
                        null
                    } else {
                        File(filePath)
                    }
                    if (file != null && file.exists()) {
                        if (fragment.binding.shareButton != null) {
                            fragment.binding.shareButton.setEnabled(true)
                        }
                        val filePath2: String? = fragment.fileInfo?.filePath
                        // The path is read again from fragment.fileInfo and passed with the
                        // activity to AppUtils.openFile.
                        AppUtils.openFile(fragment.requireActivity(), filePath2)
                    } else {
                        if (fragment.binding.shareButton != null) {
                            fragment.binding.shareButton.setEnabled(true)
                        }
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.toast_file_not_exist),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            4 -> {
                // The dialog is shown in the SecurityQuestionFragment's child manager, so its
                // parent is that fragment.
                val fragment = (target as StatusDialogFragment).requireParentFragment() as SecurityQuestionFragment
                // The dialog is dismissed first, then notiType decides what follows. 0 posts a
                // sticky EventMessage(2) and pops to home. 2 opens the question screen in
                // forgot-password mode. Any other value only dismisses.
                fragment.notificationDialog.dismiss()
                val i = fragment.notiType
                if (i == 0) {
                    // EventBus keeps a sticky event after posting it, so a subscriber that
                    // registers later, such as one on the home screen, still receives it.
                    EventBus.getDefault().postSticky(EventMessage(2))
                    (fragment.mActivity as MainActivity).popToHome()
                } else if (i == 2) {
                    // Navigation is skipped, leaving the dialog closed, when the activity has no
                    // nav controller or this fragment is detached.
                    if ((fragment.requireActivity() as MainActivity).navController == null || !fragment.isAdded) {
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("bundle_boolean_is_forgot_pass", true)
                        (fragment.requireActivity() as MainActivity).navigateWithAnim(
                            R.id.questionFragment,
                            bundle
                        )
                    }
                }
            }
            5 -> {
                // Hides the hint and shows the search field with its clear and close buttons, then
                // focuses the field and opens the keyboard on it.
                val fragment = target as ChooseFolderFragment
                fragment.binding.hintText.visibility = View.GONE
                fragment.binding.searchInput.visibility = View.VISIBLE
                fragment.binding.clearButton.visibility = View.VISIBLE
                fragment.binding.closeButton.visibility = View.VISIBLE
                fragment.binding.searchInput.performClick()
                fragment.binding.searchInput.setFocusableInTouchMode(true)
                fragment.binding.searchInput.requestFocus()
                // Seeds the field with a single space and moves the cursor to index 1, after that
                // space, before asking the input method to show.
                fragment.binding.searchInput.setText(" ")
                fragment.binding.searchInput.setSelection(fragment.binding.searchInput.text.length)
                fragment.inputMethodManager.showSoftInput(fragment.binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
            }
            6 -> {
                val fragment = target as SearchDialog
                // The false argument clears the SearchView query without submitting it, so no
                // search fires on close.
                fragment.binding.searchBox.setQuery("",false)
                fragment.dismiss()
            }
            7 -> {
                val fragment = target as MediaVaultFragment
                fragment.mActivity.onBackPressed()
            }
            8 -> {
                val fragment = target as PolicyFragment
                if (AppUtils.isRapidClick()) {
                    fragment.mActivity.onBackPressed()
                }
            }
            9 -> {
                val fragment = target as RecoverFragment
                // Does nothing while the fragment is detached or storage permission is missing.
                if (!fragment.isAdded || !AppUtils.hasStoragePermission(fragment.requireContext())) {
                } else {
                    // A fileCount of -1 starts a fresh scan. The scan job is posted at 100 ms and
                    // the delete job at 800 ms, both timed from this click on the main looper, so
                    // the delete job starts about 700 ms after the scan job. zipScanPending is set
                    // right away, before either job runs.
                    if (App.instance.fileCount == -1) {
                        var mainActivity = fragment.activity
                        mainActivity = mainActivity as MainActivity
                        mainActivity.isFirstSearch = true
                        App.instance.scanResultsPublished = false
                        Handler(Looper.getMainLooper()).postDelayed(
                            LaunchScanJobRunnable(fragment, 1),
                            100L
                        )
                        Handler(Looper.getMainLooper()).postDelayed(
                            LaunchDeleteJobRunnable(fragment, 1),
                            800L
                        )
                        App.instance.zipScanPending = true
                    }
                    (fragment.viewModel as RecoverViewModel).fileCount.value = 4
                    fragment.showInterstitialAd("recovery_zip", false)
                }
            }
            10 -> {
                val fragment = target as RecoveringFragment
                if (!fragment.isAdded) {
                } else {
                    // Popping to home first means the result screen is pushed on top of home
                    // rather than on top of this screen.
                    val mainActivity = fragment.requireActivity() as MainActivity
                    mainActivity.popToHome()
                    val mScreenSelected = fragment.recoveryType
                    val sourceFragment: Int
                    // Maps recoveryType to the value sent as the source: 1→5, 2→7, 3→8, 4→9,
                    // anything else→6. For example, type 3 sends 8 to recovery1Fragment with
                    // BUNDLE_DOC_AUDIO_ZIP = 3.
                    sourceFragment = when (mScreenSelected) {
                        1 -> 5
                        2 -> 7
                        3 -> 8
                        4 -> 9
                        else -> 6
                    }
                    // Types 0 and 1 go to the image/video screen. Type 0 reaches it with source 6
                    // through the else arm.
                    if (mScreenSelected == 1 || mScreenSelected == 0) {
                        val mainActivity2 = fragment.activity as MainActivity
                        mainActivity2.navigateTo(
                            R.id.imageVideoFragment,
                            bundleOf(
                                Pair(
                                    "BUNDLE_IMAGE_VIDEO",
                                    mScreenSelected
                                ), Pair("BUNDLE_RECYCLE_IMAGE_VIDEO", sourceFragment)
                            )
                        )
                    } else {
                        val mainActivity3 = fragment.activity as MainActivity
                        mainActivity3.navigateTo(
                            R.id.recovery1Fragment,
                            bundleOf(
                                Pair(
                                    "BUNDLE_DOC_AUDIO_ZIP",
                                    mScreenSelected
                                ), Pair("BUNDLE_RECYCLE_DOC_AUDIO_ZIP", sourceFragment)
                            )
                        )
                    }
                }
            }
            11 -> {
                val fragment = target as RecycleFragment
                if (!fragment.isAdded) {
                } else {
                    (fragment.viewModel as RecycleViewModel).count.value = 6
                    fragment.reloadData()
                }
            }
            12 -> {
                val fragment = target as FragmentSearch
                // Navigating back happens only while attached, but the keyboard hide below runs in
                // every case, using the search input's root view.
                if (fragment.isAdded) {
                    val mainActivity = fragment.activity as MainActivity
                    mainActivity.navigateBack()
                }
                val view = (fragment.binding as FragmentSearchBinding).searchInput.rootView
                AppUtils.hideKeyboard(fragment.requireContext(), view)
            }
            13 -> {
                val fragment = target as SecurityQuestionFragment
                // Trimming with it <= ' ' removes every character whose code is at or below a
                // space, so an answer such as "  \t" counts as empty. If the answer or the
                // question is empty, only the error markers are updated and nothing is submitted.
                if ((fragment.binding as FragmentFormBinding).inputField.text.toString().trim { it <= ' ' }
                        .isEmpty() || (fragment.binding as FragmentFormBinding).inputField.text.toString()
                        .trim { it <= ' ' } == "" || fragment.question.trim { it <= ' ' }
                        .isEmpty() || fragment.question.trim { it <= ' ' } == ""
                ) {
                    // Shows the answer's error view and error background when the answer is empty,
                    // and clears them when it is not, so a field that was fixed stops being
                    // flagged.
                    if ((fragment.binding as FragmentFormBinding).inputField.text.toString()
                            .trim { it <= ' ' }.isEmpty() || (fragment.binding as FragmentFormBinding).inputField.text.toString()
                            .trim { it <= ' ' } == ""
                    ) {
                        (fragment.binding as FragmentFormBinding).valueView.setVisibility(View.VISIBLE)
                        (fragment.binding as FragmentFormBinding).inputField.setBackground(
                            fragment.mActivity.resources.getDrawable(
                                R.drawable.setting_bg
                            )
                        )
                    } else {
                        (fragment.binding as FragmentFormBinding).valueView.setVisibility(View.INVISIBLE)
                        (fragment.binding as FragmentFormBinding).inputField.setBackground(
                            fragment.mActivity.resources.getDrawable(R.drawable.setting_none_bg)
                        )
                    }
                    // Does the same for the question spinner, independently of the answer, so both
                    // fields can be flagged at once.
                    if (fragment.question.trim { it <= ' ' }.isEmpty() || fragment.question.trim { it <= ' ' } == "") {
                        (fragment.binding as FragmentFormBinding).unitView.setVisibility(View.VISIBLE)
                        (fragment.binding as FragmentFormBinding).spinner.setBackground(
                            fragment.mActivity.resources.getDrawable(R.drawable.setting_bg)
                        )
                    } else {
                        (fragment.binding as FragmentFormBinding).unitView.setVisibility(View.INVISIBLE)
                        (fragment.binding as FragmentFormBinding).spinner.setBackground(
                            fragment.mActivity.resources.getDrawable(R.drawable.setting_none_bg)
                        )
                    }
                } else {
                    // When screenType is 2, the trimmed question and answer go to
                    // showQuestionDialog. On any other screenType, the entry is checked against
                    // the stored values instead.
                    if (fragment.screenType == 2) {
                        fragment.showQuestionDialog(
                            fragment.question.trim { it <= ' ' },
                            (fragment.binding as FragmentFormBinding).inputField.text.toString()
                                .trim { it <= ' ' })
                    } else {
                        // checkQuestion and checkAnswer run in that order before answerCorrect is
                        // read, so the value read reflects this click.
                        fragment.checkQuestion()
                        fragment.checkAnswer()
                        // The comparison with true treats a null answerCorrect as wrong, so dialog
                        // 1 is shown unless the answer is explicitly correct.
                        if (fragment.answerCorrect == true) {
                            fragment.showNotificationDialog(2)
                        } else {
                            fragment.showNotificationDialog(1)
                        }
                    }
                    (fragment.binding as FragmentFormBinding).unitView.setVisibility(View.INVISIBLE)
                    (fragment.binding as FragmentFormBinding).valueView.setVisibility(View.INVISIBLE)
                    (fragment.binding as FragmentFormBinding).spinner.setBackground(
                        fragment.mActivity.resources.getDrawable(R.drawable.setting_none_bg)
                    )
                    (fragment.binding as FragmentFormBinding).inputField.setBackground(
                        fragment.mActivity.resources.getDrawable(R.drawable.setting_none_bg)
                    )
                }
            }
            14 -> {
                val fragment = target as SettingFragment
                if (AppUtils.isRapidClick()) {
                    val mActivity = fragment.mActivity
                    try {
                        // The version name and app label read here are used to build the email
                        // subject.
                        val packageInfo = mActivity.packageManager.getPackageInfo(
                            mActivity.packageName,
                            16384
                        )
                        val version = packageInfo.versionName
                        val pm: PackageManager = mActivity.packageManager
                        var ai: ApplicationInfo? = null
                        // If the label lookup fails, ai stays null and the subject uses
                        // "(unknown)" as the name.
                        try {
                            ai = pm.getApplicationInfo(
                                mActivity.packageName,
                                16384
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                        val applicationName =
                            (if (ai != null) pm.getApplicationLabel(ai) else "(unknown)") as String
                        // SENDTO with a bare mailto: URI limits the handlers to mail apps. The
                        // recipient goes in EXTRA_EMAIL.
                        val emailIntent = Intent("android.intent.action.SENDTO")
                        emailIntent.setData(Uri.parse("mailto:"))
                        emailIntent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("support@mail.example")
                        )
                        // With label L, version V, model M and SDK 33, the subject reads "App
                        // Report:L- version:V-M-Android:33".
                        emailIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "App Report:" + applicationName + "- version:" + version + "-" + Build.MODEL + "-Android:" + Build.VERSION.SDK_INT
                        )
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                        // A chooser is shown so the user picks the mail app each time.
                        mActivity.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                "Send mail for help!"
                            )
                        )
                    } catch (e: Exception) {
                        // Any failure in this block, including the first package lookup or
                        // startActivity, is printed and no email is sent.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
