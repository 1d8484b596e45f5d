// Stands in for Firebase datatransport's Clock.
package clock;

public interface TimeSource {
    long getTime();
}
