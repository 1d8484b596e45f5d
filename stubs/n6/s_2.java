// Stands in for Play Core's AppUpdateOptions (type 0 flexible, 1 immediate).
package n6;

public class s_2 {
    public final int type;

    private s_2(int type) {
        this.type = type;
    }

    public static s_2 a(int type) {
        return new s_2(type);
    }
}
