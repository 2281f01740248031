/*
 * Enters option 7, then 3. The test expects the welcome banner twice and the same set of
 * WORKING_DIR entries in the working directory before and after.
 */
package generator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class LazyReportGeneratorTest {

    @Test
    void anOptionOutsideTheMenuShowsItAgainAndExitWritesNoReport() throws IOException {
        List<Path> workingDirsBefore = workingDirs();

        String printed = Console.run("7", "3");

        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
        // the number of banners, even when a banner ends the output.
        assertEquals(2, printed.split("Welcome to Report Generator", -1).length - 1);
        assertEquals(workingDirsBefore, workingDirs());
    }

    private static List<Path> workingDirs() throws IOException {
        try (Stream<Path> files = Files.list(Paths.get(System.getProperty("user.dir")))) {
            // Sorting makes the before and after lists comparable with equals.
            return files.filter(file -> file.getFileName().toString().startsWith("WORKING_DIR")).sorted().collect(Collectors.toList());
        }
    }
}
