// Stands in for Kotlin's Intrinsics.checkNotNullExpressionValue.
package v5;

public final class a_2 {
    public static void j(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
