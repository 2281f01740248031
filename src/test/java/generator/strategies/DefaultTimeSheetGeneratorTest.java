/*
 * Runs option 1 with a 09:00 start, an 18:00 end, a project and a consultant. It then reopens the
 * written hours-report-output.xlsm and checks its first sheet at the row and column positions
 * ReportTemplateVisitor writes to.
 */
package generator.strategies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import generator.Console;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.HashSet;
import java.util.Set;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

class DefaultTimeSheetGeneratorTest {

    @Test
    void writes22DaysNearTheGivenTimesIntoTheTemplate() throws IOException {
        String printed = Console.run("1", "09:00", "18:00", "Projecto Alfa", "Ana Sousa");

        assertTrue(printed.contains("Your daily report for 22 days:"));
        try (InputStream output = Files.newInputStream(DefaultTimeSheetGenerator.WORKSPACE.resolve("hours-report-output.xlsm"));
             XSSFWorkbook workbook = new XSSFWorkbook(output)) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("Projecto Alfa", text(sheet, 0, 1));
            assertEquals("Ana Sousa", text(sheet, 1, 1));
            Set<LocalTime> startTimes = new HashSet<>();
            // Covers rows 5 to 26, one per day of the 22 reported. Each start must fall within
            // 09:00–09:30 and each end within 18:00–18:30.
            for (int row = 5; row < 5 + 22; row++) {
                LocalTime start = LocalTime.parse(text(sheet, row, 1));
                LocalTime end = LocalTime.parse(text(sheet, row, 2));
                // HashSet.add returns false for a repeat, so two days with the same start time
                // fail the test.
                assertTrue(startTimes.add(start));
                assertFalse(start.isBefore(LocalTime.of(9, 0)) || start.isAfter(LocalTime.of(9, 30)));
                assertFalse(end.isBefore(LocalTime.of(18, 0)) || end.isAfter(LocalTime.of(18, 30)));
            }
            // Row 29 is the first comment row, and column 1 holds its description.
            assertEquals("Férias", text(sheet, 29, 1));
        }
    }

    private static String text(Sheet sheet, int row, int column) {
        // getStringCellValue throws on numeric cells, so the times and names must have been
        // written as strings.
        return sheet.getRow(row).getCell(column).getStringCellValue();
    }
}
