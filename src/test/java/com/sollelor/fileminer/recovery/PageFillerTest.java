package com.sollelor.fileminer.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import app.paging.PageFiller;
import sheet.Sheet;

/** The sheet page filler over a sheet POI holds: rows of 15 pt are 20 px. */
public class PageFillerTest {

    @Test
    public void firstRowIsTheOneCutByTheViewportTopAndHiddenRowsTakeNoSpace() throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet poiSheet = workbook.createSheet("a");
            for (int i = 0; i < 6; i++) {
                poiSheet.createRow(i).setHeightInPoints(15);
            }
            PageFiller filler = new PageFiller();

            filler.fill(new Sheet(poiSheet), 0, 50);
            assertEquals(2, filler.firstIndex);
            assertEquals(10, filler.remainingTop, 0.001);
            assertFalse(filler.fullyTop);

            filler.fill(new Sheet(poiSheet), 0, 40);
            assertEquals(2, filler.firstIndex);
            assertTrue(filler.fullyTop);

            poiSheet.getRow(0).setZeroHeight(true);
            filler.fill(new Sheet(poiSheet), 0, 50);
            assertEquals(3, filler.firstIndex);
            assertEquals(10, filler.remainingTop, 0.001);
        }
    }
}
