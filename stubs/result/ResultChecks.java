// Stands in for kotlin.ResultKt.createFailure, handing on to the real Kotlin standard library.
package result;

public class ResultChecks {
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
