// Stands in for Play services' Objects.equal.
package lang;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
