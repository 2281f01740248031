/*
 * Runs LazyReportGenerator.main with the given lines queued as its standard input and returns
 * everything it printed. Standard output is swapped for a buffer and restored afterwards, while
 * System.in stays replaced.
 */
package generator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

// Runs main as at a terminal: System.in gives one line per read, and what main prints is kept
public final class Console {

    public static String run(String... lines) {
        Deque<byte[]> pending = new ArrayDeque<>();
        for (String line : lines) {
            pending.add((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
        System.setIn(new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                // Reuses the bulk read for a single byte and masks it to 0–255, so a 0xFF byte is
                // not mistaken for end of input (-1).
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                byte[] line = pending.poll();
                // Once every queued line is consumed, main sees end of input.
                if (line == null) {
                    return -1;
                }
                int count = Math.min(length, line.length);
                System.arraycopy(line, 0, buffer, offset, count);
                if (count < line.length) {
                    // A line longer than the buffer is split, and its rest goes back to the front
                    // of the queue. For example, "09:00\n" read with length 4 returns "09:0" and
                    // leaves "0\n" for the next read.
                    pending.push(Arrays.copyOfRange(line, count, line.length));
                }
                return count;
            }
        });
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream terminal = System.out;
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            LazyReportGenerator.main(new String[0]);
        } finally {
            System.setOut(terminal);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
