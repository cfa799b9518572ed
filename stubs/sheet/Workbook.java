// Stand-in for the office-document engine's workbook (not served here): tells whether a workbook
// read by Apache POI is in the legacy .xls format (65536 rows, 256 columns).
package sheet;

import org.apache.poi.ss.SpreadsheetVersion;

public class Workbook {
    public final boolean legacyFormat;

    public Workbook(org.apache.poi.ss.usermodel.Workbook workbook) {
        legacyFormat = workbook.getSpreadsheetVersion() == SpreadsheetVersion.EXCEL97;
    }
}
