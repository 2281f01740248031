/*
 * Fills the menu's second option: generate only prints two notices and returns the empty list,
 * which the menu then prints as [].
 */
package generator.strategies;

import common.DailyReport;

import java.util.Collection;
import java.util.Collections;

public class CustomizableTimesheetGenerator implements TimesheetGenerationStrategy {
    @Override
    public Collection<DailyReport> generate() {
        System.out.println("Generation strategy not implemented, we are striving to get this feature done on next release!");
        System.out.println("Thanks for the understanding!");
        return Collections.EMPTY_LIST;
    }
}
