/*
 * Generates 22 daily entries from times typed at the console. It reads start and end reference
 * times, fills two 30-slot arrays with values one minute apart after each reference, and draws
 * each day's start and end from them without repeats. The header and entries go into the workbook,
 * whose output name points inside a workspace made once at class load, and the same entries are
 * returned. generate must read the references before rebuilding the samples, because the samples
 * are derived from them.
 */
package generator.strategies;

import common.Comment;
import common.CustomWorkBook;
import common.DailyReport;
import common.ReportBody;
import common.ReportHeader;
import common.ReportTemplateVisitor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Scanner;

public class DefaultTimeSheetGenerator implements TimesheetGenerationStrategy {

    /**
     * Each day takes one draw per array and shrinks that array's range by one, so this count must
     * stay at or below SAMPLES_LENGTH to keep the range at least one.
     */
    private static int               DEFAULT_WORKING_DAYS        = 22;

    private static float             startTimeReference          = 9.5f;
    private static float             endTimeReference            = 19.00f;



    private static float             startTimeMaxDelta           =  0.5f;
    private static float             endTimeMaxDelta             = .5f;
    private static float             minutesNormalized           = 0.0166666666666667f;

    /**
     * Each slot adds about 1/60 (one minute in hour units), so with 30 slots a reference of 9.5
     * yields values from about 9.5167 up to 10.0.
     */
    private  static int              SAMPLES_LENGTH           = 30;

    //----------------------------------------------------------------------------------------
    // Two arrays to randomly generate distinct values to the hours worked - one for each day
    //
    //----------------------------------------------------------------------------------------

    private static float[]           startWorkinTimeSamples      = new float[SAMPLES_LENGTH];
    /**
     * Both arrays are static, so every instance shares them; initSamples rewrites them on each
     * generate.
     */
    private static float[]           endWorkinTimeSamples        = new float[SAMPLES_LENGTH];


    /**
     * Count of still-undrawn samples at the front of the matching array; draws pick an index below
     * it, and it drops by one after each draw.
     */
    private  int    randomSampleRangeStartTime;
    private  int    randomSampleRangeEndTime;


    //----------------------------------------------------------------------------------------
    // Document settings
    //
    //
    //----------------------------------------------------------------------------------------
    private static final String      PATH_FOR_TEMPLATE    = "report-template.xlsm";
    private static final String      OUTPUT_FILENAME      = "hours-report-output.xlsm";
    private static final Path        EXECUTION_PATH       = Paths.get(System.getProperty("user.dir"));
    private static final String      WORKSPACE_NAME       = "WORKING_DIR";


    /**
     * Set once by the static block below; it stays null if the directory cannot be created.
     */
    protected static Path     WORKSPACE;

    /**
     * Built per instance, and the menu's array initializer creates one even when another option is
     * chosen.
     */
    private CustomWorkBook           reportTemplate              = new CustomWorkBook(PATH_FOR_TEMPLATE);




    /**
     * Resets both arrays from the current references and restores both ranges to the full length
     * of 30, so every generate call draws from fresh pools.
     */
    private void initSamples() {
        initialize(startWorkinTimeSamples, startTimeReference);
        initialize(endWorkinTimeSamples, endTimeReference);

        this.randomSampleRangeStartTime = startWorkinTimeSamples.length;
        this.randomSampleRangeEndTime = endWorkinTimeSamples.length;

    }

    private static void tryCreateWorkingDirectory() {
        try {
            // Creates a new directory under the working directory whose name starts with
            // WORKSPACE_NAME followed by a generated suffix.
            WORKSPACE = Files.createTempDirectory(EXECUTION_PATH, WORKSPACE_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static {
        DefaultTimeSheetGenerator.tryCreateWorkingDirectory();
    }

    @Override
    public Collection<DailyReport> generate() {
        initReferenceTimes();
        initSamples();

        final ReportHeader header = collectHeaderInfo();
        final Queue<DailyReport> collectionOfHours = buildHoursEntriesFor(DEFAULT_WORKING_DAYS);

        reportTemplate.addDocumentParts(header, new ReportBody(collectionOfHours, new Comment(new Date(), "Férias")));

        reportTemplate.setOutputName(WORKSPACE.resolve(OUTPUT_FILENAME).toString());

        reportTemplate.accept(new ReportTemplateVisitor());

        return collectionOfHours;
    }

    /**
     * Each input must match DailyReport's time pattern, such as 09:30, or the program exits before
     * LocalTime.parse runs. The parsed pair then goes through DailyReport, whose getters supply
     * the new float references.
     */
    private static void initReferenceTimes() {
        System.out.println("Introduza a sua hora de entrada no formato HH:MM");
        System.out.print(">");

        Scanner kbd = new Scanner(System.in);
        String startTimReferenceAsString = kbd.nextLine();

        if ( ! parameterIsValid(startTimReferenceAsString)) {
            DefaultTimeSheetGenerator.terminateExecutionWithDefaultMessage();
        }

        System.out.println("Introduza a sua hora de saída no formato HH:MM");
        System.out.print(">");
        String endTimeReferenceAsString = kbd.nextLine();

        if ( ! parameterIsValid(endTimeReferenceAsString)) {
            DefaultTimeSheetGenerator.terminateExecutionWithDefaultMessage();
        }


        DailyReport baseSample = new DailyReport(LocalTime.parse(startTimReferenceAsString), LocalTime.parse(endTimeReferenceAsString));


        DefaultTimeSheetGenerator.startTimeReference = baseSample.getStartTime();
        DefaultTimeSheetGenerator.endTimeReference = baseSample.getEndTime();

    }
    private static ReportHeader collectHeaderInfo() {
        Scanner kbd = new Scanner(System.in);
        System.out.println("Nome do Projecto");
        System.out.print(">");
        String projectName = kbd.nextLine();
        System.out.println("Nome do Consultor");
        System.out.print(">");
        String consultantName = kbd.nextLine();

        return new ReportHeader(projectName, consultantName, new Date());
    }

    /**
     * Start and end times are drawn independently, so the two values in a day are not linked.
     * Within one call no slot is drawn twice.
     */
    private Queue<DailyReport> buildHoursEntriesFor(int numberOfWorkedDays) {
        Queue<DailyReport> hoursEntries = new LinkedList<>();

        for(int i = 0; i < numberOfWorkedDays; i++) {

            float startTime = raffleStartWorkingTimeSamples();
            float endTime = raffleEndWorkingTimeSamples();
            DailyReport curr = new DailyReport(startTime, endTime);
            hoursEntries.add(curr);
        }

        return hoursEntries;

    }

    private  float raffleStartWorkingTimeSamples() {
        float dirtySample = raffleSamples(startWorkinTimeSamples, randomSampleRangeStartTime);
        // 1 % 30 is 1, so this simply excludes the slot just filled by the swap from later draws.
        randomSampleRangeStartTime -= 1 % startWorkinTimeSamples.length;
        return dirtySample;
    }

    private  float raffleEndWorkingTimeSamples() {
        float dirtySample = raffleSamples(endWorkinTimeSamples, randomSampleRangeEndTime);
        randomSampleRangeEndTime -= 1 % endWorkinTimeSamples.length;
        return dirtySample;
    }




    /**
     * Adds one minute per slot by repeated addition, so samples[i] is the reference plus (i +
     * 1)/60; with 19.0 the first slot is about 19.0167.
     */
    private static void initialize(float[] samples, float sampleReference) {

        float currentSample = sampleReference;
        for(int i = 0; i < samples.length ; i++) {
            currentSample += minutesNormalized; // increment now with Delta and normalized from minutes to hour scale

            samples[i]= currentSample;

        }
    }

    /**
     * Math.random is below 1, so the index lies in 0..maxSampleRange-1. For example, with range 30
     * and a random value of 0.5 the index is 15; its value is returned, and the value from slot 29
     * moves into slot 15.
     */
    private static float raffleSamples(float[] samples, int maxSampleRange) {

        int randomIndex = (int)(Math.random() * maxSampleRange);

        float sample = samples[randomIndex];

        // move the drawn sample just past the remaining range so it is not drawn again
        swap(samples, randomIndex, maxSampleRange - 1);

        return sample;

    }

    private static void swap(float[] samples, int indexSource, int indexDestiny) {

        float temp = samples[indexSource];
        samples[indexSource] = samples[indexDestiny];
        samples[indexDestiny] = temp;

    }

    /**
     * Exits with status 0 even though the input was rejected.
     */
    private static void terminateExecutionWithDefaultMessage() {
        System.out.println("Parameter contains Invalid characters!");
        System.out.println("The Program will be end");
        System.exit(0);
    }

    /**
     * matches() requires the whole string, not just part of it, to fit the pattern.
     */
    private static boolean parameterIsValid(String startTimReferenceAsString) {

        return DailyReport.Companion.getTimePatternValidator().matcher(startTimReferenceAsString).matches();
    }
}
