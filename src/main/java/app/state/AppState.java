package app.state;

public final class AppState {
    /**
     * Static and not final, so a change applies to every later read in the process.
     */
    public static long recheckDelay = 30000;
}
