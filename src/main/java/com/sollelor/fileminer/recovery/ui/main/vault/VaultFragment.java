/*
 * Runs the vault screen: rows for each file category, plus an optional four-digit lock inflated
 * from a view stub. initData asks the shared activity view model to load images, videos, audio,
 * documents and zip files, observes each result list, and wires the keypad and category rows.
 * onDigitEntered compares the typed code with savedPass and hides the lock on a match. onPause
 * clears any partial entry. onResume decides from the lock preference and
 * MainActivity.isAppLockShown whether the lock is shown. typedPass, digitCount and acceptingInput
 * are shared by these methods and the delayed Handler callbacks.
 */
package com.sollelor.fileminer.recovery.ui.main.vault;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseFragment;

import callbacks.DispatchObserver;
import callbacks.LanguageChangeObserver;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;

import app.databinding.FileDetailBinding;
import app.databinding.FragmentVaultBinding;

import app.filequery.ChangeObserver;
import app.filequery.ChangeObserver2;

import java.util.List;

import app.model.AlbumEntry;

import prefs.PrefsHelper;

import app.vault.ui.VaultAudioClickListener;
import app.vault.ui.VaultDocClickListener;
import app.vault.ui.VaultObserver;
import app.vault.ui.VaultPicsClickListener;
import app.vault.ui.VaultVideoClickListener;
import app.vault.ui.VaultZipClickListener;

public class VaultFragment extends BaseFragment<FragmentVaultBinding, VaultViewModel> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the digits typed so far; it is compared with savedPass once four are in.
     */
    public String typedPass = "";
    /**
     * Read once in initData and not reread for later checks.
     */
    public String savedPass = "";
    public int digitCount = 1;
    public boolean acceptingInput = true;
    /**
     * Binding of the inflated lock layout, set in initData; the keypad methods and the pause and
     * resume handlers all go through it.
     */
    public FileDetailBinding binding3;

    public VaultFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vault_fragment;
    }

    @Override
    public final Class getViewModelClass() {
        return VaultViewModel.class;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        activityViewModel.loadImageFiles(activity);
        activityViewModel.loadVideoFiles(activity);
        activityViewModel.loadAudioFiles(activity);
        activityViewModel.loadDocumentFiles(activity);
        activityViewModel.loadZipFiles(activity);
        // Falls back to the literal default when no passcode has been stored.
        savedPass = activity.getSharedPreferences("prefs_name_file_recover", Context.MODE_PRIVATE).getString("prefs_key_pass_lock", "0000");
        // The stub needs its layout before inflate(), and getBinding() is read only afterwards
        // because the lock views exist only once the stub is inflated.
        binding.lockStub.getViewStub().setLayoutResource(R.layout.layout_lock);
        binding.lockStub.getViewStub().inflate();
        binding3 = (FileDetailBinding) binding.lockStub.getBinding();
        ((FragmentVaultBinding) binding).toolbar.title.setText(activity.getString(R.string.vaults));
        // Each list is observed with the view's lifecycle owner, so the observers stop with the
        // view; each observer is built from this fragment and an integer.
        activityViewModel.getImageFilesLive().observe(getViewLifecycleOwner(), new VaultObserver(this, 0));
        activityViewModel.getVideoFilesLive().observe(getViewLifecycleOwner(), new ChangeObserver2(this, 1));
        activityViewModel.getAudioFilesLive().observe(getViewLifecycleOwner(), new ChangeObserver(this, 3));
        activityViewModel.getDocumentFilesLive().observe(getViewLifecycleOwner(), new DispatchObserver(this, 2));
        activityViewModel.getZipFilesLive().observe(getViewLifecycleOwner(), new LanguageChangeObserver(this, 4));
        ((VaultViewModel) viewModel).resumeEvent.observe(getViewLifecycleOwner(), new VaultObserver(this, 1));
        ((FragmentVaultBinding) binding).toolbar.actionIcon.setOnClickListener(new VaultAudioClickListener(this, DEFAULT_FLAG));
        // Key listeners are built from this fragment and an integer, and the same class appears
        // with different integers, so remapping a key means matching both.
        binding3.key2.setOnClickListener(new VaultDocClickListener(this, DEFAULT_FLAG));
        binding3.key5.setOnClickListener(new VaultPicsClickListener(this, 1));
        binding3.key9.setOnClickListener(new VaultVideoClickListener(this, 1));
        binding3.key8.setOnClickListener(new VaultAudioClickListener(this, 2));
        binding3.key3.setOnClickListener(new VaultDocClickListener(this, 2));
        binding3.key1.setOnClickListener(new VaultZipClickListener(this, 2));
        binding3.key7.setOnClickListener(new VaultPicsClickListener(this, 2));
        binding3.key6.setOnClickListener(new VaultVideoClickListener(this, 2));
        binding3.key0.setOnClickListener(new VaultAudioClickListener(this, 3));
        binding3.key4.setOnClickListener(new VaultDocClickListener(this, 3));
        binding3.deleteKey.setOnClickListener(new VaultZipClickListener(this, DEFAULT_FLAG));
        ((FragmentVaultBinding) binding).photoItem.setOnClickListener(new VaultPicsClickListener(this, DEFAULT_FLAG));
        ((FragmentVaultBinding) binding).videoItem.setOnClickListener(new VaultVideoClickListener(this, DEFAULT_FLAG));
        ((FragmentVaultBinding) binding).audioItem.setOnClickListener(new VaultAudioClickListener(this, 1));
        ((FragmentVaultBinding) binding).documentItem.setOnClickListener(new VaultDocClickListener(this, 1));
        ((FragmentVaultBinding) binding).otherItem.setOnClickListener(new VaultZipClickListener(this, 1));
    }

    /**
     * Counts entries whose file.status is 1 and writes the number; a null list leaves the text as
     * it was. Example: statuses 1, 0, 1 give "2".
     */
    public static void setLockedCount(List<AlbumEntry> lockedList, TextView textView3) {
        if (lockedList != null) {
            int count = 0;
            for (int i = 0; i < lockedList.size(); i++) {
                if (lockedList.get(i).file.status == 1) {
                    count++;
                }
            }
            textView3.setText(Integer.toString(count));
        }
    }

    /**
     * Same count without the null check, so the list must not be null or size() throws
     * NullPointerException.
     */
    public static void setLockedCountUnchecked(List<AlbumEntry> lockedList, TextView textView3) {
        int count = 0;
        for (int i = 0; i < lockedList.size(); i++) {
            if (lockedList.get(i).file.status == 1) {
                count++;
            }
        }
        textView3.setText(Integer.toString(count));
    }

    @Override
    public final void notifyInterstitialDone() {
        // postValue may be called from any thread and delivers to the resumeEvent observer
        // registered in initData on the main thread.
        super.notifyInterstitialDone();
        ((VaultViewModel) viewModel).resumeEvent.postValue(true);
    }

    // digitCount starts at 1, so the fourth digit takes it to 5 and completes the code
    public final void onDigitEntered(String digit) {
        if (acceptingInput) {
            typedPass += digit;
            digitCount++;
            if (digitCount == 2) {
                binding3.emptyDot1.setVisibility(View.INVISIBLE);
                binding3.filledDot1.setVisibility(View.VISIBLE);
            } else if (digitCount == 3) {
                binding3.emptyDot2.setVisibility(View.INVISIBLE);
                binding3.filledDot2.setVisibility(View.VISIBLE);
            } else if (digitCount == 4) {
                binding3.emptyDot3.setVisibility(View.INVISIBLE);
                binding3.filledDot3.setVisibility(View.VISIBLE);
            } else {
                binding3.emptyDot4.setVisibility(View.INVISIBLE);
                binding3.filledDot4.setVisibility(View.VISIBLE);
                // Stays false after a correct code, because the keypad is hidden then; only
                // onPause or a failed attempt enables it again.
                acceptingInput = false;
                if (typedPass.equals(savedPass)) {
                    // The 300 ms delay keeps the fourth dot visible before the lock disappears and
                    // the app returns home.
                    new Handler().postDelayed(() -> {
                        // Unlocked until the app goes to the background (MainActivity.onStop).
                        ((MainActivity) activity).isAppLockShown = true;
                        binding.lockOverlay.setVisibility(View.GONE);
                        binding3.lockContainer.setVisibility(View.GONE);
                        binding.toolbar.actionIcon.setVisibility(View.VISIBLE);
                        ((MainActivity) activity).popToHome();
                    }, 300L);
                } else {
                    // On a wrong code, the entry, counter and dots are reset after the same delay
                    // for another try.
                    new Handler().postDelayed(() -> {
                        typedPass = "";
                        digitCount = 1;
                        acceptingInput = true;
                        resetDots();
                    }, 300L);
                }
            }
        }
    }

    public final void resetDots() {
        binding3.emptyDot1.setVisibility(View.VISIBLE);
        binding3.emptyDot2.setVisibility(View.VISIBLE);
        binding3.emptyDot3.setVisibility(View.VISIBLE);
        binding3.emptyDot4.setVisibility(View.VISIBLE);
        binding3.filledDot1.setVisibility(View.INVISIBLE);
        binding3.filledDot2.setVisibility(View.INVISIBLE);
        binding3.filledDot3.setVisibility(View.INVISIBLE);
        binding3.filledDot4.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPause() {
        // Before pausing, the dot colours, error view and any half-typed code are reset, so the
        // lock is blank when the screen returns.
        binding3.emptyDot1.setColorFilter(Color.parseColor("#ABABBC"));
        binding3.emptyDot2.setColorFilter(Color.parseColor("#ABABBC"));
        binding3.emptyDot3.setColorFilter(Color.parseColor("#ABABBC"));
        binding3.emptyDot4.setColorFilter(Color.parseColor("#ABABBC"));
        binding3.errorView.setVisibility(View.GONE);
        typedPass = "";
        acceptingInput = true;
        digitCount = 1;
        resetDots();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With the lock enabled, isAppLockShown true means the user already unlocked it, so the
        // overlay and keypad stay hidden.
        if (PrefsHelper.getBoolean(activity, "prefs_key_lock_app")) {
            if (((MainActivity) activity).isAppLockShown) {
                binding.lockOverlay.setVisibility(View.GONE);
                binding3.lockContainer.setVisibility(View.GONE);
            } else {
                binding.lockOverlay.setVisibility(View.VISIBLE);
                binding3.lockContainer.setVisibility(View.VISIBLE);
            }
            // While the lock is enabled the toolbar icon shows the blocked image, and it is hidden
            // whenever the keypad is on screen.
            binding.toolbar.actionIcon.setImageResource(R.drawable.ic_vault_blocked);
            if (binding3.lockContainer.getVisibility() == View.VISIBLE)
                binding.toolbar.actionIcon.setVisibility(View.INVISIBLE);
            else binding.toolbar.actionIcon.setVisibility(View.VISIBLE);
        } else {
            // With no lock set, the lock views are hidden and the icon switches to the plain lock
            // image.
            binding.lockOverlay.setVisibility(View.GONE);
            binding3.lockContainer.setVisibility(View.GONE);
            binding.toolbar.actionIcon.setImageResource(R.drawable.ic_lock);
            binding.toolbar.actionIcon.setVisibility(View.VISIBLE);
        }
    }
}
