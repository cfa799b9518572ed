// Stand-in for the office-document engine (not served here). Apache POI reads the office formats:
// a spreadsheet's (.xls and the .xlsx family) sheet names and each sheet's rows as text, and the
// text of .doc, .docx, .ppt, .pps and .pptx files; any other file is read as text. Text is shown
// in pages of PAGE_LINES lines.
package viewer;

import android.util.Log;
import android.view.View;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import listeners.PageChangeListener;
import pages.ReaderPage;

/** Opens one file and shows it a page (or a sheet) at a time in its view; the host is told the page and count. */
public class DocumentPresenter {
    /** Shows the sheet at the Integer index given. */
    public static final int SHOW_SHEET = 0x40000001;
    /** Answers the sheet names as a Vector of String (null when the file is no spreadsheet). */
    public static final int GET_SHEET_NAMES = 0x40000002;
    public static final int PAGE_LINES = 40;

    /** Gets each command first; an unhandled one goes to the presenter. */
    public interface MessageHandler {
        boolean handleMessage(int code, Object value);
    }

    public final Controller controller = new Controller();
    public Object callback;
    private final ZoomModel host;
    private final MessageHandler handler;
    private ReaderPage view;
    private Vector<String> sheetNames;
    private final List<String> pages = new ArrayList<>();
    private int page = 1;
    private final Finder finder = new Finder();

    public DocumentPresenter(ZoomModel host, MessageHandler handler) {
        this.host = host;
        this.handler = handler;
    }

    public View getView() {
        if (view == null) {
            view = new ReaderPage(host.getContext());
            if (!pages.isEmpty()) {
                view.show(pages.get(page - 1));
            }
        }
        return view;
    }

    public void openFile(String path) {
        host.setLoadingVisible(true);
        pages.clear();
        sheetNames = null;
        try {
            String name = new File(path).getName().toLowerCase(Locale.ROOT);
            if (name.matches(".*\\.(xls|xlsx|xlt|xltx|xltm|xlsm)")) {
                readWorkbook(new File(path));
            } else if (name.matches(".*\\.(doc|docx|ppt|pps|pptx)")) {
                try (POITextExtractor extractor = ExtractorFactory.createExtractor(new File(path))) {
                    readText(extractor.getText());
                }
            } else {
                readText(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            controller.getErrorHandler().report(true, e);
            sheetNames = null;
        }
        host.setLoadingVisible(false);
        showPage(1);
    }

    private void readWorkbook(File file) throws Exception {
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
            sheetNames = new Vector<>();
            for (Sheet sheet : workbook) {
                sheetNames.add(sheet.getSheetName());
                StringBuilder text = new StringBuilder();
                for (Row row : sheet) {
                    for (Cell cell : row) {
                        if (cell.getColumnIndex() > 0) {
                            text.append('\t');
                        }
                        text.append(formatter.formatCellValue(cell));
                    }
                    text.append('\n');
                }
                pages.add(text.toString());
            }
        }
    }

    private void readText(String text) {
        String[] lines = text.split("\n", -1);
        int count = text.endsWith("\n") ? lines.length - 1 : lines.length;
        for (int start = 0; start < count || pages.isEmpty(); start += PAGE_LINES) {
            StringBuilder page = new StringBuilder();
            for (int i = start; i < Math.min(count, start + PAGE_LINES); i++) {
                page.append(lines[i]).append('\n');
            }
            pages.add(page.toString());
        }
    }

    /** Shows a page from 1 (a spreadsheet's sheet from 1), kept within the pages there are. */
    public void showPage(int number) {
        if (pages.isEmpty()) {
            return;
        }
        page = Math.max(1, Math.min(pages.size(), number));
        if (view != null) {
            view.show(pages.get(page - 1));
        }
        if (host instanceof PageChangeListener) {
            ((PageChangeListener) host).onPageChanged(page, pages.size());
        }
    }

    public Object getActionValue(int code) {
        return code == GET_SHEET_NAMES ? sheetNames : null;
    }

    /** The host's handler gets the command first. */
    public void sendCommand(int code, Object value) {
        if (!handler.handleMessage(code, value)) {
            dispatch(code, value);
        }
    }

    public void dispatch(int code, Object value) {
        if (code == SHOW_SHEET && sheetNames != null) {
            showPage((Integer) value + 1);
        }
    }

    public Finder getFinder() {
        return pages.isEmpty() ? null : finder;
    }

    public void dispose() {
        if (view != null) {
            view.release();
        }
        pages.clear();
    }

    /** Finds text in the pages (ignoring case) and shows the page of each match. */
    public class Finder {
        private String query;

        public boolean find(String text) {
            query = text.toLowerCase(Locale.ROOT);
            return showFrom(1);
        }

        public boolean findNext() {
            return query != null && showFrom(page + 1);
        }

        private boolean showFrom(int first) {
            for (int i = first; i <= pages.size(); i++) {
                if (pages.get(i - 1).toLowerCase(Locale.ROOT).contains(query)) {
                    showPage(i);
                    return true;
                }
            }
            return false;
        }
    }

    public class Controller {
        private final GestureState gestureState = new GestureState();
        private final ErrorHandler errorHandler = new ErrorHandler();

        public GestureState getGestureState() {
            return gestureState;
        }

        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }
    }

    /** What a touch on the page does: 0 reads, 1 draws, 2 erases. */
    public static class GestureState {
        public int mode;

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /** Logs an error; a fatal one (the file could not be read) is shown as the page. */
    public class ErrorHandler {
        public Exception last;

        public void report(boolean fatal, Exception e) {
            last = e;
            Log.w("DocumentPresenter", e);
            if (fatal) {
                pages.clear();
                pages.add(String.valueOf(e.getMessage()));
            }
        }
    }
}
