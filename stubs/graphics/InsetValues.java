// Stands in for androidx.core's Insets: four edges with value equality.
package graphics;

public record InsetValues(int left, int top, int right, int bottom) {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);
}
