// Stands in for Play Core's InstallException.
package o6;

public class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode, int unused) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
