/*
 * Exercises export of recovered files under Robolectric against a temporary shared-storage tree.
 * Photos go through the album screen and documents through the folder browser. The Media provider,
 * registered as "media", answers the external images query with one Camera photo, so the album
 * screen has one existing album. Each test writes files, starts a returning user with storage,
 * walks the screens with taps and idle steps, and then compares bytes at source and target. The
 * static helpers write, idle and row are shared with DeleteTest.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment;
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment;
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import adapter.FileListAdapter2;

/**
 * Export of recovered files (cacheDir/MyX, where recovery puts them): photos into an album of the
 * device, documents into a folder picked (and made) in the folder browser. Both move the files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ExportTest {

    /** The device's media database: one photo, in the Camera album. */
    public static class Media extends ContentProvider {
        /**
         * This is the path of the one photo the provider reports. Each album test sets it before
         * albumScreen registers the provider.
         */
        static String photo;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, but the row holds two values, path then
            // album name. It therefore fits only a two-column projection in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external images URI gets a row; any other query gets an empty cursor.
            if (uri.equals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{photo, "Camera"});
            }
            return cursor;
        }

        /**
         * The remaining methods change nothing, returning null or 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private File cache;

    @Before
    public void device() throws Exception {
        // Shared storage at a path like the device's: the folder browser cuts its breadcrumbs at "storage".
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("device").resolve("storage/emulated/0"));
        // The directory is created so the tests can write under it.
        Environment.getExternalStorageDirectory().mkdirs();
        cache = RuntimeEnvironment.getApplication().getCacheDir();
    }

    static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The text is stored as UTF-8 so the tests can compare it with getBytes("UTF-8")
            // through assertArrayEquals.
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * Each step advances the main looper 100 ms and then sleeps 20 ms of real time, letting work
     * off the main thread finish. For example, idle(60) covers about 6 s of looper time.
     */
    static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** A row of a list as laid out on the screen, scrolled to first as a finger would. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the RecyclerView lay out a holder at that position; for an
        // off-screen row findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        idle(2);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The text of the app's own toast view. */
    private static String shownToast() {
        // Used where the toast carries the app's layout; the text comes from its toast_text child.
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** From the start: Recycle tab, recovered documents, select all, export: the folder browser. */
    private ChooseFolderFragment folderBrowser() throws Exception {
        // Each call starts a new activity. The browser is found on the doc screen's child fragment
        // manager by the tag "chooseFolderFragment", so the result is null if export did not open
        // it.
        MainActivity main = Start.returningUserWithStorage();
        Start.tab(main, 1);
        Start.tap(Start.find(main, RecycleFragment.class).getBinding().d);
        idle(10);
        DocFragment doc = Start.find(main, DocFragment.class);
        // Tapping selectAllIcon and then recoverButton is the route that opens the browser with
        // every document chosen.
        Start.tap(doc.getBinding().selectAllIcon);
        idle(2);
        Start.tap(doc.getBinding().recoverButton);
        idle(10);
        return (ChooseFolderFragment) doc.getChildFragmentManager().findFragmentByTag("chooseFolderFragment");
    }

    private static void makeFolder(ChooseFolderFragment browser, String name) throws Exception {
        // The sequence emptyText, searchField, clearButton makes a folder of the typed name in the
        // current folder, as the tests below confirm on disk.
        Start.tap(browser.getBinding().emptyText);
        browser.getBinding().searchField.setText(name);
        Start.tap(browser.getBinding().clearButton);
        idle(10);
    }

    /** From the start: Recycle tab, recovered photos, select all, export: the album screen. */
    private static AlbumFragment albumScreen(MainActivity main) throws Exception {
        // Registering Media under the authority "media" makes MediaStore image queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        Start.tab(main, 1);
        Start.tap(Start.find(main, RecycleFragment.class).getBinding().b);
        idle(10);
        ImageAndVideoFragment photos = Start.find(main, ImageAndVideoFragment.class);
        // Tapping checkIcon and then selectAllButton is the route that opens the album screen with
        // all photos chosen.
        Start.tap(photos.getBinding().checkIcon);
        idle(2);
        Start.tap(photos.getBinding().selectAllButton);
        idle(10);
        // The screen loads its albums twice (on create and on resume), off the main thread; a user
        // picks one once the list has settled.
        AlbumFragment albums = Start.find(main, AlbumFragment.class);
        // The loop waits up to 100 steps, about 10 s of looper time, for the first rows. Fifteen
        // more steps then let the second load replace the list.
        for (int i = 0; i < 100 && albums.getAdapter().getItemCount() == 0; i++) {
            idle(1);
        }
        idle(15);
        return albums;
    }

    @Test
    public void recoveredPhotosAreMovedIntoTheChosenAlbum() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // c.jpg is the only photo the provider reports, so DCIM/Camera becomes the one existing
        // album.
        Media.photo = write(new File(camera, "c.jpg"), "camera").getPath();
        // a starts hidden with a leading dot. b's name already exists in Camera with other
        // content, so both renaming cases are exercised.
        File a = write(new File(cache, "MyPicture/.a.png1.jpg"), "a");
        File b = write(new File(cache, "MyPicture/b.png2.jpg"), "b");
        write(new File(camera, "b.png2.jpg"), "kept");
        MainActivity main = Start.returningUserWithStorage();
        AlbumFragment albums = albumScreen(main);
        // Row 0 makes a new album; row 1 is the Camera album.
        assertEquals(2, albums.getAdapter().getItemCount());
        // The screen's back button only readies the stop dialog's message.
        Start.tap(albums.getBinding().actionButton);
        // Row 1 is the Camera album. The 60 steps that follow let the delayed move run.
        Start.tap(row(albums.getBinding().recyclerView, 1).itemView);
        idle(60);

        // Success is reported with the txt_select_all_item string.
        assertEquals(main.getString(R.string.txt_select_all_item), ShadowToast.getTextOfLatestToast());
        // Moved: a hidden file loses its leading dot.
        assertArrayEquals("a".getBytes("UTF-8"), Files.readAllBytes(new File(camera, "a.png1.jpg").toPath()));
        // A name the album holds already is kept, and the moved file takes a free one.
        assertArrayEquals("kept".getBytes("UTF-8"), Files.readAllBytes(new File(camera, "b.png2.jpg").toPath()));
        // The free name puts "(1)" before the extension: b.png2.jpg becomes b.png2(1).jpg.
        assertArrayEquals("b".getBytes("UTF-8"), Files.readAllBytes(new File(camera, "b.png2(1).jpg").toPath()));
        assertFalse(a.exists());
        assertFalse(b.exists());
    }

    @Test
    public void rowZeroMakesANewAlbumOfTheTypedNameAndMovesTheFilesThere() throws Exception {
        Media.photo = write(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/c.jpg"), "camera").getPath();
        File a = write(new File(cache, "MyPicture/a.png1.jpg"), "a");
        AlbumFragment albums = albumScreen(Start.returningUserWithStorage());
        // Row 0 opens the name form that getPathSelector returns.
        Start.tap(row(albums.getBinding().recyclerView, 0).itemView);
        idle(2);
        app.dialog.ActionDialog2 form = albums.getPathSelector();
        // A name of spaces only is refused and the form stays open. The real name that follows is
        // accepted and closes the form.
        form.getBinding().hintView.setText("  ");
        Start.tap(form.getBinding().submitButton);
        assertTrue(form.isShowing());
        form.getBinding().hintView.setText("Trip");
        Start.tap(form.getBinding().submitButton);
        idle(30);
        assertFalse(form.isShowing());
        // A new album is made under the public Pictures directory, in a folder of the typed name.
        File trip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip");
        assertArrayEquals("a".getBytes("UTF-8"), Files.readAllBytes(new File(trip, "a.png1.jpg").toPath()));
        assertFalse(a.exists());
    }

    @Test
    public void anAlbumExportStoppedBeforeItsStartMovesNothing() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        Media.photo = write(new File(camera, "c.jpg"), "camera").getPath();
        File a = write(new File(cache, "MyPicture/a.png1.jpg"), "a");
        MainActivity main = Start.returningUserWithStorage();
        AlbumFragment albums = albumScreen(main);
        Start.tap(row(albums.getBinding().recyclerView, 1).itemView);
        // Stop a second later (the app ignores taps closer than 0.8 s of real time), and confirm: the
        // screen closes and the move (due 3 s after the pick) does nothing.
        Start.pass(1000);
        Thread.sleep(850);
        Start.tap(albums.getBinding2().stopButton);
        // Tapping the progress dialog's subtitleText confirms the stop.
        Start.tap(albums.getProgressDialog().getBinding().subtitleText);
        idle(60);
        // The screen has returned to imageVideoFragment, with a still in the cache and nothing in
        // Camera.
        assertEquals(R.id.imageVideoFragment, main.getCurrentDestinationId());
        assertTrue(a.exists());
        assertFalse(new File(camera, "a.png1.jpg").exists());
    }

    @Test
    public void recoveredDocsAreMovedIntoAFolderMadeInTheBrowser() throws Exception {
        File a = write(new File(cache, "MyDoc/a.txt1.txt"), "a");
        File b = write(new File(cache, "MyDoc/b.pdf2.pdf"), "b");
        // The file in MyAudio shows that a document export leaves the other recovered folders
        // alone.
        File keep = write(new File(cache, "MyAudio/c.mp31.mp3"), "c");
        ChooseFolderFragment browser = folderBrowser();
        makeFolder(browser, "Saved");
        // The folder is made directly under the storage root, where the browser starts.
        File saved = new File(Environment.getExternalStorageDirectory(), "Saved");
        assertTrue(saved.isDirectory());
        // The browser stays in the parent folder; the new folder is opened from its row.
        RecyclerView folders = browser.getBinding().gridView;
        // Rows are matched by the folder name in subtitleView, and the matching row's rootLayout
        // is tapped to open it.
        for (int i = 0; i < browser.getFolderAdapter().getItemCount(); i++) {
            FileListAdapter2.FileViewHolder row = (FileListAdapter2.FileViewHolder) row(folders, i);
            if (row.binding.subtitleView.getText().toString().equals("Saved")) {
                Start.tap(row.binding.rootLayout);
            }
        }
        idle(5);
        // getCurrentFolder must be the new folder before the export starts.
        assertEquals(saved.getPath(), browser.getCurrentFolder());
        // Tapping title starts the move into the current folder.
        Start.tap(browser.getBinding().title);
        idle(60);

        assertEquals(browser.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());
        assertArrayEquals("a".getBytes("UTF-8"), Files.readAllBytes(new File(saved, "a.txt1.txt").toPath()));
        assertArrayEquals("b".getBytes("UTF-8"), Files.readAllBytes(new File(saved, "b.pdf2.pdf").toPath()));
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(keep.exists());
        // The view model's folder event ends false after the export.
        assertFalse(browser.getViewModel().getFolderEvent().getValue());
    }

    @Test
    public void aFolderWithNoNameIsNotMade() throws Exception {
        write(new File(cache, "MyDoc/a.txt1.txt"), "a");
        ChooseFolderFragment browser = folderBrowser();
        // The root listing is taken first, so the check below can show that the blank name added
        // nothing.
        String[] before = Environment.getExternalStorageDirectory().list();
        makeFolder(browser, "   ");
        // The blank name is reported with grantUriIsInvalidOrEmpty in the app's toast.
        assertEquals(browser.getString(R.string.grantUriIsInvalidOrEmpty), shownToast());
        assertArrayEquals(before, Environment.getExternalStorageDirectory().list());
        // Close leaves the browser.
        Start.tap(browser.getBinding().logo);
        idle(2);
        // After tapping logo, the fragment is no longer added.
        assertFalse(browser.isAdded());
    }

    @Test
    public void aFolderThatExistsIsKeptAsItIs() throws Exception {
        write(new File(cache, "MyDoc/a.txt1.txt"), "a");
        // Saved already holds old.txt before the browser opens.
        File inside = write(new File(Environment.getExternalStorageDirectory(), "Saved/old.txt"), "old");
        ChooseFolderFragment browser = folderBrowser();
        makeFolder(browser, "Saved");
        assertEquals(browser.getString(R.string.folderIsAlreadyExist), shownToast());
        assertArrayEquals("old".getBytes("UTF-8"), Files.readAllBytes(inside.toPath()));
        // Saved still holds only old.txt, so the existing folder was neither replaced nor added
        // to.
        assertEquals(1, inside.getParentFile().list().length);
    }
}
