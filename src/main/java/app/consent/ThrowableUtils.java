package app.consent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable cause, Throwable exception) {
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, hence the
        // check.
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }

    /** Writes the stream into the file, replacing what was there, and closes both. */
    public static void copyStream(File destination, InputStream source) throws IOException {
        // FileOutputStream truncates an existing file. Both streams are closed even on failure,
        // the source included, so callers must not reuse it.
        try (InputStream input = source; OutputStream output = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
}
