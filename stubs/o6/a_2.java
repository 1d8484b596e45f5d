// Stands in for Play Core's InstallException.
package o6;

public class a_2 extends Exception {
    public a_2(int errorCode, int unused) {
        super("Install Error(" + errorCode + ")");
    }
}
