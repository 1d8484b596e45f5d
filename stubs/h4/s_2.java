// Stands in for the ad SDK's wrapper of a full-screen content callback.
package h4;

public final class s_2 {
    public d7.b_2 x;

    public s_2(d7.b_2 x) {
        this.x = x;
    }
}
