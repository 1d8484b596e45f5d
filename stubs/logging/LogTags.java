// Stands in for datatransport's Logging.getTag.
package logging;

public final class LogTags {
    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }
}
