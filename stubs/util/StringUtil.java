// Stands in for an R8-outlined StringBuilder helper of the Firebase libraries.
package util;

public final class StringUtil {
    public static String finish(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
