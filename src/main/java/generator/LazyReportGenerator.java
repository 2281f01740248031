/*
 * Runs the console menu. It prints the options and reads integers until one falls between 1 and 3,
 * and quits on 3. Otherwise it builds an instance, picks the strategy at index choice minus one
 * and prints whatever that strategy returns. The static scanner and menuSelected are shared:
 * validOption writes the choice and main reads it afterwards.
 */
package generator;

import common.DailyReport;

import generator.strategies.CustomizableTimesheetGenerator;
import generator.strategies.DefaultTimeSheetGenerator;
import generator.strategies.TimesheetGenerationStrategy;

import java.io.Serializable;
import java.util.Collection;
import java.util.Scanner;

public class LazyReportGenerator implements Serializable {

    private static final long serialVersionUID = 7463350719822169682L;




    /**
     * Order matters: menu option 1 maps to index 0 and option 2 to index 1, so a new strategy
     * needs an element here and a wider range check in validOption.
     */
    private  TimesheetGenerationStrategy[] timesheetGenerationStrategies = {new DefaultTimeSheetGenerator(),new CustomizableTimesheetGenerator()};
    private static Scanner kbd = new Scanner(System.in);
    private static int menuSelected = 0;

    private static void printReports(Collection<DailyReport> dailyReports) {
        System.out.println("Your daily report for 22 days:");
        System.out.println();
        System.out.println(dailyReports.toString());
    }


    private static boolean validOption() {
        // An out-of-range integer such as 5 is still stored, but returns false, so main shows the
        // menu again.
        menuSelected = kbd.nextInt();
        return  menuSelected >= 1  && menuSelected <= 3;
    }

    private static void printMenu() {
        System.out.println("|===========================================================================|");
        System.out.println("|                        Welcome to Report Generator                        |");
        System.out.println("|===========================================================================|");
        System.out.println("|                                                                           |");
        System.out.println("| Please choose the generation strategy to be used:                         |");
        System.out.println("|                                                                           |");
        System.out.println("| [1]: Default 22 days generator                                            |");
        System.out.println("| [2]: I choose                                                             |");
        System.out.println("| [3]: Exit                                                                 |");
        System.out.println("|___________________________________________________________________________|");
        System.out.print(">");

    }
    public static void main(String[] args) {

        do {
            printMenu();
        }while (!validOption());

        // the last menu option exits without generating
        if (menuSelected == 3) {
            return;
        }

        LazyReportGenerator gen = new LazyReportGenerator();
        // After the exit check menuSelected is 1 or 2; for example, choice 2 gives index 1, the
        // customizable strategy.
        TimesheetGenerationStrategy selectedGen = gen.timesheetGenerationStrategies[menuSelected - 1];
        printReports(selectedGen.generate());



    }

}
