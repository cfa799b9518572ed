/*
 * Checks the Recover tab's scan and the all-files access prompt. The first test launches from the
 * launcher intent with access granted through the shadow AppOpsManager, fills external storage,
 * taps scan, then polls the view model until `getScanDone` is true and reads the count flows, the
 * Recover screen's count texts and the result lists. A second test rescans through the recover
 * button and checks that only photos are counted again. `accessPrompt` launches with access
 * refused and returns the prompt dialog; it stores the activity in the `main` field so the two
 * prompt tests can check which activity was started.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Process;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.MainViewModel;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import prefs.PrefsHelper;

/** The Recover tab's scan button finds the hidden files of each type and leaves visible ones out. */
@RunWith(RobolectricTestRunner.class)
// Real image decoding, so only the PNG reads as an image.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScanTest {

    /**
     * Creates parent folders, writes the bytes and returns the file.
     */
    private static File write(File root, String path, byte[] data) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void scanCountsHiddenFilesPerType() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the preference under this key to true before the launch.
        PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        // The device grants all-files access to this app.
        Shadows.shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                        AppOpsManager.MODE_ALLOWED);
        // Launching from the package's launcher intent goes through the app's real start route
        // instead of creating MainActivity directly.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = (MainActivity) Start.follow(launcher);

        File root = Environment.getExternalStorageDirectory();
        // A PNG saved under a .jpg name; with native decoding it still reads as an image.
        File png = new File(root, "DCIM/.thumbnails/a.jpg");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] data = "data".getBytes();
        // One file per type, each in a hidden folder, so every type count should be exactly one.
        write(root, ".hidden/b.mp4", data);
        write(root, ".x/c.mp3", data);
        write(root, ".x/d.pdf", data);
        write(root, ".x/e.zip", data);
        // The visible PDF sits outside any hidden folder, so the document count stays at one.
        write(root, "Documents/visible.pdf", data);
        // A folder's name is no file type.
        write(root, ".cache.pdf/blob", data);
        write(root, ".cache.mov/blob", data);

        RecoverFragment recover = Start.find(main, RecoverFragment.class);
        assertTrue(recover != null);
        Start.tap(recover.getBinding().scanButton);

        MainViewModel vm = main.getViewModel();
        // Polls up to 1500 steps of 100 ms looper time (150 s) with a 20 ms real sleep each,
        // stopping as soon as the scan reports done.
        for (int i = 0; i < 1500 && !vm.getScanDone().getValue(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // One more second of looper time lets the screen apply the final counts before they are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(vm.getScanDone().getValue());

        assertEquals(1, (int) vm.getImageCountFlow().getValue());
        assertEquals(1, (int) vm.getVideoCountFlow().getValue());
        assertEquals(1, (int) vm.getAudioCountFlow().getValue());
        assertEquals(1, (int) vm.getDocumentCountFlow().getValue());
        assertEquals(1, (int) vm.getZipCountFlow().getValue());
        // What the Recover screen shows: each type's count and the total of five.
        String one = "1 " + app.getString(R.string.found);
        for (android.widget.TextView count : new android.widget.TextView[] {recover.getBinding().imageCount,
                recover.getBinding().videoCount, recover.getBinding().audioCount,
                recover.getBinding().documentCount, recover.getBinding().archiveCount}) {
            assertEquals(one, count.getText().toString());
        }
        // One file each across five types gives a total of "5".
        assertEquals("5", recover.getBinding().countText.getText().toString());
        // The lists the result screens read hold the hidden file only.
        assertEquals("d.pdf", vm.getDocListFlow().getValue().get(0).fileName);
        assertEquals(1, vm.getDocListFlow().getValue().size());
        assertEquals("a.jpg", vm.getImageListFlow().getValue().get(0).fileName);
    }

    /** "Scan photos" scans again for photos alone: photos are counted afresh, a new document is not. */
    @Test
    public void scanPhotosCountsNewPhotosOnly() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File root = Environment.getExternalStorageDirectory();
        write(root, ".x/d.pdf", "data".getBytes());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        write(root, ".x/o.jpg", png.toByteArray());
        RecoverFragment recover = Start.scan(main);
        MainViewModel vm = main.getViewModel();
        assertEquals(1, (int) vm.getDocumentCountFlow().getValue());
        assertEquals(1, (int) vm.getImageCountFlow().getValue());

        write(root, ".y/p.jpg", png.toByteArray());
        write(root, ".y/e.pdf", "data".getBytes());
        Start.tap(recover.getBinding().recoverButton);
        // The scan-done flag may still be true from the first scan, so the loop also waits for the
        // image count to reach 2.
        for (int i = 0; i < 1500 && (vm.getImageCountFlow().getValue() < 2 || !vm.getScanDone().getValue()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Counted afresh: the old photo and the new one.
        assertEquals(2, (int) vm.getImageCountFlow().getValue());
        // The document count stays at 1 even though e.pdf was added, because this rescan recounts
        // photos only.
        assertEquals(1, (int) vm.getDocumentCountFlow().getValue());
    }

    /**
     * Set by accessPrompt so each prompt test can read the activity's started intents afterwards.
     */
    private MainActivity main;

    /** The scan button of a user who has not given all-files access: the access prompt shows. */
    private android.app.Dialog accessPrompt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putBoolean(app, "prefs_key_is_first_open_ap", true);
        Shadows.shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                        AppOpsManager.MODE_IGNORED);
        main = (MainActivity) Start.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().scanButton);
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog must be a showing TransparentDialog, or the prompt test fails here.
        assertTrue(prompt instanceof app.dialog.TransparentDialog && prompt.isShowing());
        return prompt;
    }

    /** Without all-files access, Scan asks for it; Allow opens the system's all-files-access screen. */
    @Test
    public void scanWithoutAccessAsksAndAllowOpensTheAccessScreen() throws Exception {
        android.app.Dialog prompt = accessPrompt();
        Start.tap(prompt.findViewById(R.id.confirm_button));
        // Allow should start an activity with the all-files access settings action and close the
        // prompt.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                Shadows.shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(!prompt.isShowing());
    }

    /** Cancel closes the access prompt and opens nothing. */
    @Test
    public void cancelClosesTheAccessPrompt() throws Exception {
        android.app.Dialog prompt = accessPrompt();
        Start.tap(prompt.findViewById(R.id.cancel_button));
        assertTrue(!prompt.isShowing());
        // A null next started activity shows that cancel opened no screen.
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity() == null);
    }
}
