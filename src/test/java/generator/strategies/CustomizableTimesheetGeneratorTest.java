/*
 * Choosing option 2 must print that the generation strategy is not implemented. Only the printed
 * text is checked.
 */
package generator.strategies;

import static org.junit.jupiter.api.Assertions.assertTrue;

import generator.Console;
import org.junit.jupiter.api.Test;

class CustomizableTimesheetGeneratorTest {

    @Test
    void iChooseTellsItIsNotAvailableYet() {
        String printed = Console.run("2");

        assertTrue(printed.contains("Generation strategy not implemented"));
    }
}
