/*
 * Robolectric tests that write real spreadsheets, Word documents, text files and a PDF into a
 * hidden .docs folder, open the doc list after a scan, tap a row, and then inspect
 * ReadDocFragment's header and the text its presenter view shows. docList() sorts the list before
 * any row is tapped, and tap() finds a row by status and name, scrolls to it and taps it. The
 * reader's header shows sheet tabs for workbooks, or a page counter with a seek bar for other
 * documents.
 */
package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment;
import com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocFragment;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import adapter.DocAdapter;
import adapter.ReaderAdapter;
import app.dialog.FileShareFragment;
import app.model.FileItem;
import app.util.AppUtils;

/** Reading a document inside the app: the doc list's item opens ReadDocFragment on the file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ReadDocTest {

    /**
     * Ten steps of 100 ms looper time plus a 20 ms real sleep each; it is called after scrolls and
     * taps so document parsing can post its result.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Scans, then opens the doc list from the Recover screen, sorted by name so it has its headers (a row at position 0 takes no tap). */
    private static DocFragment docList(MainActivity main) throws Exception {
        // Start.scan returns the Recover screen, whose doc button leads to the list; the name
        // entry is then found in the popup that getSortPopup returns after the sort button tap.
        RecoverFragment recover = Start.scan(main);
        Start.tap(recover.getBinding().docButton);
        idle();
        DocFragment doc = Start.find(main, DocFragment.class);
        Start.tap(doc.getBinding().sortButton);
        Start.tap(doc.getSortPopup().getContentView().findViewById(R.id.layout_name_sort));
        idle();
        return doc;
    }

    /** Taps the doc list's row of that name. */
    private static void tap(DocFragment doc, String name) throws Exception {
        RecyclerView list = doc.getBinding().recyclerView;
        for (int i = 0; i < doc.getAdapter().getItems().size(); i++) {
            FileItem item = doc.getAdapter().getItems().get(i);
            // Only status-1 items are file rows, and the first one with that name is used.
            if (item.status == 1 && name.equals(item.fileName)) {
                list.scrollToPosition(i);
                idle();
                // Setting lastClickTime to 0 before each tap lets successive taps through without
                // the 850 ms sleep PreviewTest uses for the same rapid-click window.
                AppUtils.lastClickTime = 0;
                // The holder is fetched after idle() has laid out the scrolled row, then cast to
                // FileViewHolder to reach its root layout.
                Start.tap(((DocAdapter.FileViewHolder) list.findViewHolderForAdapterPosition(i)).getBinding().rootLayout);
                idle();
                return;
            }
        }
        // Reached when no file row has that name, for example when the scan did not list the file.
        throw new AssertionError(name + " not in the doc list");
    }

    private static MainActivity tapInDocList(String name) throws Exception {
        MainActivity main = Start.returningUserWithStorage();
        tap(docList(main), name);
        return main;
    }

    /**
     * Returns the file under the external storage .docs folder with that folder created; the
     * caller's writer creates the file itself.
     */
    private static File hidden(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), ".docs/" + name);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * The presenter's view is expected to be a TextView whose text is the current page or sheet.
     */
    private static String page(ReadDocFragment read) {
        return ((TextView) read.presenter.getView()).getText().toString();
    }

    @Test
    public void spreadsheetListsSheetNamesAndSwitchesSheetOnTab() throws Exception {
        // The workbook has two sheets: Sales holds one row with a text cell and a numeric cell,
        // and Costs holds one text cell.
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(hidden("budget.xlsx"))) {
            XSSFSheet sales = book.createSheet("Sales");
            sales.createRow(0).createCell(0).setCellValue("north");
            sales.getRow(0).createCell(1).setCellValue(12);
            book.createSheet("Costs").createRow(0).createCell(0).setCellValue("rent");
            book.write(out);
        }
        MainActivity main = tapInDocList("budget.xlsx");
        assertEquals(R.id.readDocFragment, main.getCurrentDestinationId());
        ReadDocFragment read = Start.find(main, ReadDocFragment.class);
        RecyclerView tabs = read.getBinding().header.recyclerView;
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, read.getBinding().header.seekBar.getVisibility());
        // Sheet names appear as tabs in workbook order, and for a spreadsheet the tab list shows
        // while the seek bar is gone.
        assertEquals(Arrays.asList("Sales", "Costs"), read.excelAdapter.items);
        // Cells are joined by a tab and each row ends with a newline; the numeric cell 12 prints
        // as "12", with no decimal part.
        assertEquals("north\t12\n", page(read));

        // Tapping tab 1 switches the page to the Costs sheet and moves selectedPosition to 1.
        Start.tap(((ReaderAdapter.SheetViewHolder) tabs.findViewHolderForAdapterPosition(1)).itemView);
        idle();
        assertEquals(1, read.excelAdapter.selectedPosition);
        assertEquals("rent\n", page(read));

        // The back icon returns to the doc list.
        Start.tap(read.getBinding().icon);
        idle();
        // createFileFragment is the doc list's destination id, so the back icon has left the
        // reader.
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
    }

    @Test
    public void textDocumentShowsPageCount() throws Exception {
        try (XWPFDocument text = new XWPFDocument(); FileOutputStream out = new FileOutputStream(hidden("notes.docx"))) {
            for (int i = 1; i <= 100; i++) {
                text.createParagraph().createRun().setText("line " + i);
            }
            text.write(out);
        }
        MainActivity main = tapInDocList("notes.docx");
        ReadDocFragment read = Start.find(main, ReadDocFragment.class);
        assertNotNull(read);
        assertEquals("1/3", read.getBinding().header.titleView.getText().toString());
        assertEquals(View.GONE, read.getBinding().header.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, read.getBinding().header.seekBar.getVisibility());
        // The first page begins with the first paragraph, and each paragraph ends with a newline.
        assertTrue(page(read).startsWith("line 1\n"));
    }

    /** Only the formats the reader reads open in it (a pdf gets the open/share dialog); a one-page document reads 1/1 with the seek bar at its end. */
    @Test
    public void readerFormatsAndOnePage() throws Exception {
        // The upper-case TXT extension still opens in the reader, so the format check does not
        // depend on case.
        try (PrintWriter out = new PrintWriter(hidden("memo.TXT"))) {
            out.println("only line");
        }
        try (FileOutputStream out = new FileOutputStream(hidden("report.pdf"))) {
            out.write("%PDF-1.4".getBytes());
        }
        MainActivity main = Start.returningUserWithStorage();
        DocFragment doc = docList(main);
        tap(doc, "report.pdf");
        // For the pdf the destination stays on the doc list, and the open/share dialog appears
        // instead of the reader.
        assertEquals(R.id.createFileFragment, main.getCurrentDestinationId());
        FileShareFragment share = (FileShareFragment) doc.getParentFragmentManager().findFragmentByTag("dialogOpenFile");
        assertNotNull(share);
        // The dialog is dismissed so it does not cover the list before the next row tap.
        share.dismiss();
        idle();

        tap(doc, "memo.TXT");
        assertEquals(R.id.readDocFragment, main.getCurrentDestinationId());
        ReadDocFragment read = Start.find(main, ReadDocFragment.class);
        assertEquals("1/1", read.getBinding().header.titleView.getText().toString());
        // With one page, the seek bar's max and progress are both 1, which puts it at its end.
        assertEquals(1, read.getBinding().header.seekBar.getMax());
        assertEquals(1, read.getBinding().header.seekBar.getProgress());
        assertEquals("only line\n", page(read));
    }
}
