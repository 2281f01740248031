/*
 * Checks DailyReport's time handling. The companion pattern accepts only two-digit HH:MM, and both
 * the float-hour and the LocalTime constructors give a pair of such strings.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalTime;
import java.util.regex.Pattern;
import kotlin.Pair;
import org.junit.jupiter.api.Test;

class DailyReportTest {

    @Test
    void timesAreReadAsHHMMAndKeptToTheMinute() {
        Pattern validator = DailyReport.Companion.getTimePatternValidator();
        assertTrue(validator.matcher("09:30").matches());
        assertFalse(validator.matcher("9:30").matches());
        assertFalse(validator.matcher("09h30").matches());

        // Fractional hours become minutes: 0.5 h is 30 min and 0.25 h is 15 min.
        assertEquals(new Pair<>("09:30", "18:15"), new DailyReport(9.5f, 18.25f).getData());
        assertEquals(new Pair<>("09:01", "18:59"), new DailyReport(LocalTime.of(9, 1), LocalTime.of(18, 59)).getData());
        // 9.99999 h is about 599.9994 minutes, which rounds to 600, so the start must read 10:00
        // rather than 09:59.
        assertEquals("10:00", new DailyReport(9.99999f, 18f).getData().getFirst());
    }
}
