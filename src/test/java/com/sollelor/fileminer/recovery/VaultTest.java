package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ResultAdapter;
import app.dialog.FileShareFragment;
import app.list.SearchDialog;
import app.model.AlbumEntry;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The vault's contents from the app's start: tile counts, the list per type, add files, move them out, delete them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class VaultTest {

    private static File write(File dir, String path, String text) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    /** The vault: the app's private files folder. */
    private static File vaultDir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    /** The device's media index, which the vault asks to forget each file it moves; it remembers the paths asked. */
    public static class MediaIndex extends ContentProvider {
        static final List<String> forgotten = new ArrayList<>();

        @Override
        public int delete(Uri uri, String where, String[] args) {
            forgotten.add(args[0]);
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Before
    public void deviceMediaIndex() {
        MediaIndex.forgotten.clear();
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Idles until the condition holds (the vault's file work runs on background threads). */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        idle(5);
        assertTrue(done.getAsBoolean());
    }

    /** Idles until the view shows the text (counts come from background loads). */
    private static void awaitText(android.widget.TextView view, String expected) throws Exception {
        for (int i = 0; i < 100 && !expected.contentEquals(view.getText()); i++) {
            idle(1);
        }
        assertEquals(expected, view.getText().toString());
    }

    /** Taps the Vault tab (tab 2), unlocked: no passcode was ever set. */
    private static VaultFragment vault(MainActivity main) throws Exception {
        Start.tab(main, 2);
        idle(5);
        return Start.find(main, VaultFragment.class);
    }

    /** Taps a tile of the Vault tab; the interstitial gate ends in the vault list of that type. */
    private static MediaVaultFragment open(MainActivity main, android.view.View tile) throws Exception {
        app.util.AppUtils.lastClickTime = 0;
        Start.tap(tile);
        idle(10);
        assertEquals(R.id.lockHomeFragment, main.getCurrentDestinationId());
        return Start.find(main, MediaVaultFragment.class);
    }

    /** The add button's picker, once its device files are listed. */
    private static SearchDialog picker(MediaVaultFragment list) throws Exception {
        Start.tap(list.getBinding().b);
        idle(5);
        SearchDialog picker = list.addMediaDialog;
        await(() -> picker.binding.loadingBar.getVisibility() != android.view.View.VISIBLE);
        return picker;
    }

    private static List<String> names(List<?> entries) {
        List<String> names = new ArrayList<>();
        for (Object o : entries) {
            AlbumEntry entry = (AlbumEntry) o;
            if (entry.file.status == 1) {
                names.add(entry.file.fileName);
            }
        }
        java.util.Collections.sort(names);
        return names;
    }

    /** Taps the picker's row of a file. */
    private static void pick(SearchDialog picker, String name) throws Exception {
        RecyclerView rows = picker.binding.secondList;
        for (int i = 0; i < picker.resultAdapter.items.size(); i++) {
            if (name.equals(((AlbumEntry) picker.resultAdapter.items.get(i)).file.fileName)) {
                Start.tap(rows.findViewHolderForAdapterPosition(i).itemView);
                idle(1);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void back(MediaVaultFragment list) throws Exception {
        Start.tap(list.getBinding().a);
        idle(10);
    }

    @Test
    public void addMovesThePickedFilesIntoTheVaultAndTheCountRises() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File report = write(root, "Download/report.pdf", "report");
        write(root, "Documents/notes.txt", "notes");
        write(root, "DCIM/photo.jpg", "not a document");
        write(root, ".hidden/secret.pdf", "hidden");
        MainActivity main = Start.returningUserWithStorage();
        VaultFragment vault = vault(main);
        awaitText(vault.getBinding().documentCount, "0");

        MediaVaultFragment docs = open(main, vault.getBinding().documentItem);
        // Close leaves the vault as it was; the picker opens again.
        Start.tap(picker(docs).binding.logoImage);
        idle(2);
        assertFalse(docs.addMediaDialog.isAdded());
        SearchDialog picker = picker(docs);
        // The picker offers the device's visible documents only.
        assertEquals(List.of("notes.txt", "report.pdf"), names(picker.resultAdapter.items));
        pick(picker, "report.pdf");
        assertEquals("1", picker.binding.countText.getText().toString());
        Start.tap(picker.binding.actionImage);

        File inVault = new File(main.getFilesDir(), "report.pdf");
        await(() -> inVault.exists() && !report.exists());
        assertEquals("report", read(inVault));
        assertEquals(List.of(report.getCanonicalPath()), MediaIndex.forgotten);
        await(() -> names(docs.fileListAdapter.items).equals(List.of("report.pdf")));

        back(docs);
        awaitText(vault(main).getBinding().documentCount, "1");
    }

    @Test
    public void aPickedFileGoneBeforeTheAddIsSkipped() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File a = write(root, "Download/a.zip", "a");
        File b = write(root, "Download/b.zip", "b");
        MainActivity main = Start.returningUserWithStorage();
        MediaVaultFragment others = open(main, vault(main).getBinding().otherItem);
        SearchDialog picker = picker(others);
        pick(picker, "a.zip");
        pick(picker, "b.zip");
        assertTrue(a.delete());
        Start.tap(picker.binding.actionImage);

        File copy = new File(main.getFilesDir(), "b.zip");
        await(() -> copy.exists() && !b.exists());
        assertEquals("b", read(copy));
        assertFalse(new File(main.getFilesDir(), "a.zip").exists());
    }

    @Test
    public void aNameTakenInTheVaultGetsTheFirstFreeNumber() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(vaultDir(), "a.zip", "old");
        write(vaultDir(), "a(1).zip", "older");
        write(root, "Download/a.zip", "new");
        MainActivity main = Start.returningUserWithStorage();
        MediaVaultFragment others = open(main, vault(main).getBinding().otherItem);
        SearchDialog picker = picker(others);
        assertEquals(List.of("a.zip"), names(picker.resultAdapter.items));
        pick(picker, "a.zip");
        Start.tap(picker.binding.actionImage);

        File copy = new File(main.getFilesDir(), "a(2).zip");
        await(() -> copy.exists() && !new File(root, "Download/a.zip").exists());
        assertEquals("new", read(copy));
        assertEquals("old", read(new File(main.getFilesDir(), "a.zip")));
        assertEquals("older", read(new File(main.getFilesDir(), "a(1).zip")));
    }

    @Test
    public void moveOutPutsTheSelectedFilesInThePublicFolder() throws Exception {
        File photo = write(vaultDir(), "p.jpg", "jpeg bytes");
        // A photo moved out before keeps its place; this one gets the first free name.
        File earlier = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RecoveryFile"), "p.jpg", "earlier");
        MainActivity main = Start.returningUserWithStorage();
        VaultFragment vault = vault(main);
        awaitText(vault.getBinding().photoCount, "1");
        MediaVaultFragment photos = open(main, vault.getBinding().photoItem);
        await(() -> names(photos.mediaGridAdapter.items).equals(List.of("p.jpg")));

        // Nothing selected: refused.
        Start.tap(photos.getBinding().c);
        idle(2);
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(main.getString(R.string.no_file_selected), toast.getText().toString());
        assertTrue(photos.getVideoRemoveDialog() == null);

        Start.tap(photos.getBinding().e);
        Start.tap(photos.getBinding().c);
        idle(2);
        Start.tap(photos.getVideoRemoveDialog().binding.removeButton);

        File out = new File(earlier.getParentFile(), "p(1).jpg");
        await(() -> out.exists() && !photo.exists());
        assertEquals("jpeg bytes", read(out));
        assertEquals("earlier", read(earlier));
        await(() -> photos.mediaGridAdapter.items.isEmpty());
        back(photos);
        awaitText(vault(main).getBinding().photoCount, "0");
    }

    @Test
    public void deleteRemovesTheSelectedFiles() throws Exception {
        File x = write(vaultDir(), "x.zip", "x");
        File y = write(vaultDir(), "y.7z", "y");
        File doc = write(vaultDir(), "keep.pdf", "a document");
        MainActivity main = Start.returningUserWithStorage();
        VaultFragment vault = vault(main);
        awaitText(vault.getBinding().otherCount, "2");
        MediaVaultFragment others = open(main, vault.getBinding().otherItem);
        await(() -> names(others.fileListAdapter.items).equals(List.of("x.zip", "y.7z")));

        tick(others, "x.zip");
        tick(others, "y.7z");
        Start.tap(others.getBinding().d);
        idle(2);
        Start.tap(others.getPhotoRemoveDialog().binding.removeButton);

        await(() -> !x.exists() && !y.exists());
        // Only the shown type's selection goes.
        assertTrue(doc.exists());
        await(() -> others.fileListAdapter.items.isEmpty());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RecoveryFile/x.zip").exists());
        back(others);
        VaultFragment after = vault(main);
        awaitText(after.getBinding().otherCount, "0");
        awaitText(after.getBinding().documentCount, "1");
    }

    /** The vault list's rows as shown, top to bottom: "[header]" or a file's name. */
    private static List<String> shown(MediaVaultFragment list) {
        RecyclerView rows = list.getBinding().i;
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.fileListAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            CharSequence text = holder instanceof ResultAdapter.ImageViewHolder
                    ? ((ResultAdapter.ImageViewHolder) holder).binding.titleText.getText()
                    : "[" + ((ResultAdapter.DocViewHolder) holder).binding.titleText.getText() + "]";
            texts.add(text.toString());
        }
        return texts;
    }

    /** Ticks a file of the vault list by its row's tick box. */
    private static void tick(MediaVaultFragment list, String name) {
        RecyclerView.ViewHolder row = list.getBinding().i.findViewHolderForAdapterPosition(shown(list).indexOf(name));
        Start.tap(((ResultAdapter.ImageViewHolder) row).binding.divider);
    }

    /** Picks a row of the list's sort popup. */
    private static void sortBy(MediaVaultFragment list, int row) throws Exception {
        Start.tap(list.getBinding().f);
        Start.tap(list.getSortPopup().getContentView().findViewById(row));
        idle(5);
    }

    @Test
    public void sortByNameAndBySizeReordersTheVaultList() throws Exception {
        write(vaultDir(), "b.txt", "x".repeat(300));
        write(vaultDir(), "a.pdf", "x".repeat(10));
        write(vaultDir(), "c.txt", "x".repeat(100));
        MainActivity main = Start.returningUserWithStorage();
        MediaVaultFragment docs = open(main, vault(main).getBinding().documentItem);
        // It opens sorted by the stored sort (name, A to Z), a header per first letter.
        List<String> up = List.of("[A]", "a.pdf", "[B]", "b.txt", "[C]", "c.txt");
        await(() -> shown(docs).equals(up));

        // Name again: the popup flips the order.
        sortBy(docs, R.id.layout_name_sort);
        assertEquals(List.of("[C]", "c.txt", "[B]", "b.txt", "[A]", "a.pdf"), shown(docs));
        assertEquals(main.getString(R.string.name), docs.getBinding().f.getText().toString());

        // Size (the flag flips back): one group of small files, largest first.
        sortBy(docs, R.id.layout_size_sort);
        String small = "[" + main.getString(R.string.title_small_file) + "]";
        assertEquals(List.of(small, "b.txt", "c.txt", "a.pdf"), shown(docs));
        assertEquals(main.getString(R.string.size), docs.getBinding().f.getText().toString());
    }

    @Test
    public void tappingAVaultDocumentOpensItsShareSheet() throws Exception {
        write(vaultDir(), "memo.txt", "memo");
        MainActivity main = Start.returningUserWithStorage();
        MediaVaultFragment docs = open(main, vault(main).getBinding().documentItem);
        await(() -> shown(docs).contains("memo.txt"));
        RecyclerView rows = docs.getBinding().i;
        Start.tap(rows.findViewHolderForAdapterPosition(shown(docs).indexOf("memo.txt")).itemView);
        idle(5);
        FileShareFragment share = (FileShareFragment) docs.getChildFragmentManager().findFragmentByTag("dialogOpenFile");
        assertTrue(share != null && share.getArguments().getString("key").contains("memo.txt"));
    }
}
