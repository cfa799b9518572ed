package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.home.HomeFragment;
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment;
import com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewImageFragment;
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment;
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adapter.DocAdapter;
import adapter.ImageAndVideoAdapter;
import app.dialog.EventHandler;
import app.dialog.FileShareFragment;
import app.model.AlbumEntry;
import app.model.AppInfo;
import app.model.FileItem;
import app.sheet.AppInfoSheetFragment;

/** Open what a scan found: preview a photo and its details, play a video, open a document or an archive with another app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PreviewTest {

    private static File write(String path, int length) throws Exception {
        return write(Environment.getExternalStorageDirectory(), path, length);
    }

    private static File write(File dir, String path, int length) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (path.endsWith(".jpg")) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[length]);
            }
        }
        return file;
    }

    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }


    /** ExoPlayer's playback threads still running: each player holds one until it is released. */
    private static int playbackThreads() throws Exception {
        Thread.sleep(200);
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getName().equals("ExoPlayer:Playback")) count++;
        }
        return count;
    }

    /** The list row holding the file of that name, scrolled into the screen. */
    private static RecyclerView.ViewHolder row(RecyclerView list, List<FileItem> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).fileName) && items.get(i).status == 1) {
                list.scrollToPosition(i);
                Start.frame();
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** A user's tap, after the app's rapid-click guard (800 ms of real time since the last one). */
    private static void tap(View view) throws Exception {
        Thread.sleep(850);
        Start.tap(view);
    }

    private static void tapTile(ImageAndVideoFragment grid, String name) throws Exception {
        ImageAndVideoAdapter.MediaViewHolder holder = (ImageAndVideoAdapter.MediaViewHolder)
                row(grid.getBinding().recyclerView, grid.getMediaAdapter().getItems(), name);
        tap(holder.getBinding().titleText);
    }

    private static void tapRow(DocFragment doc, String name) throws Exception {
        DocAdapter.FileViewHolder holder = (DocAdapter.FileViewHolder)
                row(doc.getBinding().recyclerView, doc.getAdapter().getItems(), name);
        tap(holder.getBinding().rootLayout);
    }

    @Test
    public void photoPreviewShowsNameAndDetails() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File photo = write("DCIM/.thumbnails/holiday.jpg", 0);
        RecoverFragment recover = Start.scan(main);

        Start.tap(recover.getBinding().imageButton);
        idle();
        ImageAndVideoFragment grid = Start.find(main, ImageAndVideoFragment.class);
        // Tapping a tile passes the "open_file" interstitial gate, then opens the preview.
        tapTile(grid, "holiday.jpg");
        idle();
        PreviewImageFragment preview = (PreviewImageFragment) grid.getChildFragmentManager().findFragmentByTag("previewImage");
        assertNotNull(preview);
        assertEquals("holiday.jpg", preview.getImageBinding().captionText.getText().toString());

        // The details button opens the sheet with the file's path.
        Start.tap(preview.getImageBinding().frontImage);
        idle();
        EventHandler details = (EventHandler) preview.getChildFragmentManager().findFragmentByTag("detailFile");
        assertEquals(photo.getPath(), details.binding.titleText.getText().toString());

        // Close shuts the sheet; back closes the preview.
        Start.tap(details.binding.iconImage);
        idle();
        Start.tap(preview.getImageBinding().backImage);
        idle();
        assertNull(grid.getChildFragmentManager().findFragmentByTag("previewImage"));
    }

    @Test
    public void videoAndAudioPlayersArePreparedWithThePickedFile() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File clip = write(".x/clip.mp4", 2000);
        File song = write(".x/song.mp3", 2000);
        RecoverFragment recover = Start.scan(main);

        int threads = playbackThreads();
        // A video from the grid plays in the main player view.
        Start.tap(recover.getBinding().videoButton);
        idle();
        ImageAndVideoFragment grid = Start.find(main, ImageAndVideoFragment.class);
        tapTile(grid, "clip.mp4");
        idle();
        PreviewVideoFragment video = (PreviewVideoFragment) grid.getChildFragmentManager().findFragmentByTag("previewVideo");
        assertEquals(Uri.fromFile(clip), video.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertEquals(View.VISIBLE, video.binding.playerView.getVisibility());
        assertEquals(video.getPlayer(), video.binding.playerView.getPlayer());

        // Details shows the clip's sheet and stays off until the sheet closes.
        Start.tap(video.binding.artwork);
        idle();
        assertTrue(!video.binding.artwork.isEnabled());
        EventHandler details = (EventHandler) video.getChildFragmentManager().findFragmentByTag("detailFile");
        assertEquals(clip.getPath(), details.binding.titleText.getText().toString());
        Start.tap(details.binding.iconImage);
        idle();
        assertTrue(video.binding.artwork.isEnabled());

        // Back pauses playback and closes the player.
        video.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(!video.getPlayer().getPlayWhenReady());
        assertNull(grid.getChildFragmentManager().findFragmentByTag("previewVideo"));
        // Closing released the player and its thread.
        assertEquals(threads, playbackThreads());

        // A song from the audio list plays in the secondary player view.
        main.navigateBack();
        idle();
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().audioButton);
        idle();
        DocFragment list = Start.find(main, DocFragment.class);
        tapRow(list, "song.mp3");
        idle();
        PreviewVideoFragment audio = (PreviewVideoFragment) list.getChildFragmentManager().findFragmentByTag("previewImage");
        assertEquals(Uri.fromFile(song), audio.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertEquals(View.VISIBLE, audio.binding.secondaryPlayerView.getVisibility());
        assertEquals(audio.getPlayer(), audio.binding.secondaryPlayerView.getPlayer());

        // The player's back closes it.
        Start.tap(audio.binding.thumbnail);
        idle();
        assertNull(list.getChildFragmentManager().findFragmentByTag("previewImage"));
        assertEquals(threads, playbackThreads());
    }

    @Test
    public void documentOpensWithAnotherAppThroughTheProvider() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        write(".x/report.pdf", 300);
        RecoverFragment recover = Start.scan(main);

        Start.tap(recover.getBinding().docButton);
        idle();
        DocFragment doc = Start.find(main, DocFragment.class);
        tapRow(doc, "report.pdf");
        idle();
        FileShareFragment open = (FileShareFragment) doc.getParentFragmentManager().findFragmentByTag("dialogOpenFile");
        assertEquals("report.pdf", open.binding.fileNameText.getText().toString());

        tap(open.binding.openButton);
        Intent view = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("content://" + main.getPackageName() + ".provider/external/.x/report.pdf"), view.getData());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Back on the list, the details button shows the sheet of the file last tapped; it comes back when the sheet closes.
        tap(open.binding.cancelButton);
        idle();
        assertNull(doc.getParentFragmentManager().findFragmentByTag("dialogOpenFile"));
        tap(doc.getBinding().detailButton);
        idle();
        assertTrue(!doc.getBinding().detailButton.isEnabled());
        EventHandler details = (EventHandler) doc.getChildFragmentManager().findFragmentByTag("bottomSheetDialogFragment");
        assertTrue(details.binding.titleText.getText().toString().endsWith("/.x/report.pdf"));
        Start.tap(details.binding.iconImage);
        idle();
        assertTrue(doc.getBinding().detailButton.isEnabled());
    }

    @Test
    public void archiveOpenWithSheetListsAnAppForItsType() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        // An app on the device that views zip archives.
        PackageInfo viewer = new PackageInfo();
        viewer.packageName = "org.example.unzip";
        viewer.applicationInfo = new ApplicationInfo();
        viewer.applicationInfo.packageName = viewer.packageName;
        viewer.applicationInfo.nonLocalizedLabel = "Unzipper";
        ActivityInfo activity = new ActivityInfo();
        activity.name = "org.example.unzip.View";
        activity.packageName = viewer.packageName;
        activity.applicationInfo = viewer.applicationInfo;
        activity.exported = true;
        ShadowPackageManager pm = Shadows.shadowOf(main.getPackageManager());
        pm.installPackage(viewer);
        pm.addOrUpdateActivity(activity);
        IntentFilter zips = new IntentFilter(Intent.ACTION_VIEW);
        zips.addCategory(Intent.CATEGORY_DEFAULT);
        zips.addDataType("application/zip");
        pm.addIntentFilterForActivity(new ComponentName(viewer.packageName, activity.name), zips);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(viewer.packageName, activity.name), launcher);
        File zip = write(".x/pack.zip", 100);
        RecoverFragment recover = Start.scan(main);

        Start.tap(recover.getBinding().zipButton);
        idle();
        DocFragment list = Start.find(main, DocFragment.class);
        tapRow(list, "pack.zip");
        idle();
        FileShareFragment open = (FileShareFragment) list.getParentFragmentManager().findFragmentByTag("dialogOpenFile");
        // Close (the bar's right end) closes the dialog, as back does.
        tap(open.binding.shareButton);
        idle();
        assertNull(list.getParentFragmentManager().findFragmentByTag("dialogOpenFile"));

        // "Open with" on the archive list shows the apps that can view the file last tapped.
        tap(list.getBinding().openButton);
        idle();
        AppInfoSheetFragment sheet = (AppInfoSheetFragment) main.getSupportFragmentManager().findFragmentByTag("bottomSheetApp");
        assertEquals(zip.getAbsolutePath(), sheet.filePath);
        List<AppInfo> apps = sheet.adapter.getItems();
        assertEquals(1, apps.size());
        assertEquals("Unzipper", apps.get(0).getNameApp());
        assertEquals(viewer.packageName, apps.get(0).getPackageNameApp());

        // Picking the app starts it and closes the sheet.
        Start.tap(sheet.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        idle();
        assertEquals(viewer.packageName, Shadows.shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("bottomSheetApp"));
    }

    @Test
    public void missingFileIsNotOpened() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        File photo = write("DCIM/.thumbnails/gone.jpg", 0);
        File report = write(".x/gone.pdf", 300);
        RecoverFragment recover = Start.scan(main);

        // A photo deleted after the scan: its tile only says so.
        Start.tap(recover.getBinding().imageButton);
        idle();
        ImageAndVideoFragment grid = Start.find(main, ImageAndVideoFragment.class);
        assertTrue(photo.delete());
        tapTile(grid, "gone.jpg");
        idle();
        assertNull(grid.getChildFragmentManager().findFragmentByTag("previewImage"));
        assertEquals(main.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());

        // A document deleted while its open dialog shows: "open" says so and starts no app.
        main.navigateBack();
        idle();
        Start.tap(Start.find(main, RecoverFragment.class).getBinding().docButton);
        idle();
        DocFragment list = Start.find(main, DocFragment.class);
        tapRow(list, "gone.pdf");
        idle();
        FileShareFragment open = (FileShareFragment) list.getParentFragmentManager().findFragmentByTag("dialogOpenFile");
        assertTrue(report.delete());
        tap(open.binding.openButton);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.toast_file_not_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vaultPhotoOpensInThePreview() throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        // A photo kept in the vault (the app's private files folder).
        write(main.getFilesDir(), "kept.jpg", 0);
        Start.find(main, HomeFragment.class).getBinding().tabLayout.getTabAt(2).select();
        idle();
        VaultFragment vault = null;
        for (Fragment f : Start.find(main, HomeFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof VaultFragment && f.isResumed()) {
                vault = (VaultFragment) f;
            }
        }
        // The photos tile passes its interstitial gate, then lists the vault's photos.
        tap(vault.getBinding().photoItem);
        idle();
        MediaVaultFragment photos = Start.find(main, MediaVaultFragment.class);
        for (int i = 0; i < 50 && photos.mediaGridAdapter.items.isEmpty(); i++) {
            idle();
        }
        RecyclerView grid = photos.getBinding().j;
        for (int i = 0; i < photos.mediaGridAdapter.items.size(); i++) {
            if ("kept.jpg".equals(((AlbumEntry) photos.mediaGridAdapter.items.get(i)).file.fileName)) {
                grid.scrollToPosition(i);
                Start.frame();
                tap(grid.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        idle();
        PreviewImageFragment preview = (PreviewImageFragment) photos.getChildFragmentManager().findFragmentByTag("previewImage");
        assertEquals("kept.jpg", preview.getImageBinding().captionText.getText().toString());
    }
}
