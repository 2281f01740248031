/*
 * Single-method contract the menu selects from: each generate call returns the daily reports to
 * print.
 */
package generator.strategies;

import common.DailyReport;

import java.util.Collection;

public interface TimesheetGenerationStrategy  {

    public Collection<DailyReport> generate();

}
