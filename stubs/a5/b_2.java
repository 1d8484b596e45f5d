// Stands in for an R8-outlined string helper.
package a5;

public class b_2 {
    public static String v(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
