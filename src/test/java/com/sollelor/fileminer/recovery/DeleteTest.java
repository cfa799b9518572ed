/*
 * Checks delete on the recovered lists opened from the Recycle tab. Files are written under the
 * cache dir and the list is opened. One row is ticked through its view holder, delete is tapped,
 * and the confirm sheet's removeButton is pressed. Each test then checks which files remain on
 * disk, which items the reloaded list shows, and that the progress dialog has closed. The photo
 * test deletes twice on the same screen to show that the state left by one delete does not block
 * the next.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment;
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import adapter.DocAdapter;
import adapter.ImageAndVideoAdapter;
import app.dialog.ConfirmDialogFragment;

/** Delete from the recovered lists: after the confirm sheet, exactly the selected files are gone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class DeleteTest {

    /**
     * Keeps only items whose status is 1, in adapter order, so the result can be compared directly
     * with the paths written.
     */
    private static java.util.List<String> paths(ImageAndVideoFragment photos) {
        java.util.List<String> paths = new java.util.ArrayList<>();
        for (app.model.FileItem item : photos.getMediaAdapter().getItems()) {
            if (item.status == 1) {
                paths.add(item.filePath);
            }
        }
        return paths;
    }

    /** Ticks one photo of the grid, presses delete and confirms on the sheet. */
    private static void delete(MainActivity main, ImageAndVideoFragment photos, File photo) throws Exception {
        RecyclerView grid = photos.getBinding().recyclerView;
        // Every position is scrolled to and its holder checked. Holders that are not
        // MediaViewHolder are skipped, and only the row whose filePath equals the photo's path is
        // tapped.
        for (int i = 0; i < photos.getMediaAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = ExportTest.row(grid, i);
            if (row instanceof ImageAndVideoAdapter.MediaViewHolder
                    && photos.getMediaAdapter().getItems().get(i).filePath.equals(photo.getPath())) {
                // The tap target is the row's bottomDivider; the size check below shows it selects
                // the row.
                Start.tap(((ImageAndVideoAdapter.MediaViewHolder) row).getBinding().bottomDivider);
            }
        }
        ExportTest.idle(2);
        // Exactly one item must be selected, so a missed tap or a second match fails here instead
        // of deleting another set.
        assertEquals(1, photos.getMediaAdapter().getSelectedItems().size());
        Start.tap(photos.getBinding().deleteButton);
        ExportTest.idle(5);
        // The photo screen's sheet is found by the tag "ConfirmBottomSheet"; the doc screen uses a
        // different tag.
        ConfirmDialogFragment sheet = (ConfirmDialogFragment) photos.getChildFragmentManager().findFragmentByTag("ConfirmBottomSheet");
        // The title is delete_confirm_title followed by the selected count, here "(1)?".
        assertEquals(main.getString(R.string.delete_confirm_title) + "(1)?", sheet.binding.titleText.getText().toString());
        Start.tap(sheet.binding.removeButton);
        // The 30 steps, about 3 s of looper time plus real sleeps, let the delete and the reload
        // from the folder finish.
        ExportTest.idle(30);
    }

    @Test
    public void eachDeleteRemovesTheSelectedRecoveredPhotoAndReloadsTheList() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Three photos are used so that deleting the middle one shows the remaining two keep their
        // order.
        File a = ExportTest.write(new File(cache, "MyPicture/a.png1.jpg"), "a");
        File b = ExportTest.write(new File(cache, "MyPicture/b.png2.jpg"), "b");
        File c = ExportTest.write(new File(cache, "MyPicture/c.png3.jpg"), "c");
        MainActivity main = Start.returningUserWithStorage();
        Start.tab(main, 1);
        Start.tap(Start.find(main, RecycleFragment.class).getBinding().b);
        ExportTest.idle(10);
        ImageAndVideoFragment photos = Start.find(main, ImageAndVideoFragment.class);
        // Before any delete the grid lists a, b, c in that order.
        assertEquals(java.util.Arrays.asList(a.getPath(), b.getPath(), c.getPath()), paths(photos));

        delete(main, photos, b);
        assertFalse(b.exists());
        assertTrue(a.exists() && c.exists());
        // The list is read again from the folder, with nothing selected.
        assertEquals(java.util.Arrays.asList(a.getPath(), c.getPath()), paths(photos));
        assertEquals(0, photos.getMediaAdapter().getSelectedItems().size());
        assertFalse(photos.getLoadingDialog().isShowing());

        // The second delete runs on the same fragment after the first one's reload.
        delete(main, photos, a);
        assertFalse(a.exists());
        // Only c is left after both deletes.
        assertEquals(java.util.Collections.singletonList(c.getPath()), paths(photos));
        assertFalse(photos.getLoadingDialog().isShowing());
    }

    @Test
    public void theSelectedRecoveredDocIsDeletedAfterTheConfirmSheet() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File a = ExportTest.write(new File(cache, "MyDoc/a.txt1.txt"), "a");
        File b = ExportTest.write(new File(cache, "MyDoc/b.pdf2.pdf"), "b");
        MainActivity main = Start.returningUserWithStorage();
        Start.tab(main, 1);
        Start.tap(Start.find(main, RecycleFragment.class).getBinding().d);
        ExportTest.idle(10);
        DocFragment doc = Start.find(main, DocFragment.class);
        RecyclerView list = doc.getBinding().recyclerView;
        // This is the same row search as the photo helper. Rows that are not
        // DocAdapter.FileViewHolder are skipped, and the tap goes to chooseView.
        for (int i = 0; i < doc.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = ExportTest.row(list, i);
            if (row instanceof DocAdapter.FileViewHolder && doc.getAdapter().getItems().get(i).filePath.equals(b.getPath())) {
                Start.tap(((DocAdapter.FileViewHolder) row).getBinding().chooseView);
            }
        }
        ExportTest.idle(2);
        // The adapter's selected paths must be b's path alone.
        assertEquals(java.util.Collections.singletonList(b.getPath()), doc.getAdapter().getSelectedPaths());

        Start.tap(doc.getBinding().deleteButton);
        ExportTest.idle(5);
        // The doc screen gives its sheet the tag "conFirmDialogs", spelled exactly so.
        ConfirmDialogFragment sheet = (ConfirmDialogFragment) doc.getChildFragmentManager().findFragmentByTag("conFirmDialogs");
        assertEquals(main.getString(R.string.delete_confirm_title) + "(1)?", sheet.binding.titleText.getText().toString());
        Start.tap(sheet.binding.removeButton);
        ExportTest.idle(30);

        assertFalse(b.exists());
        assertTrue(a.exists());
        // The doc screen's delete dialog must be closed once the work ends.
        assertFalse(doc.getDeleteDialog().isShowing());
        // After the reload, the status-1 items must be a alone.
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (app.model.FileItem item : doc.getAdapter().getItems()) {
            if (item.status == 1) {
                shown.add(item.filePath);
            }
        }
        assertEquals(java.util.Collections.singletonList(a.getPath()), shown);
    }
}
