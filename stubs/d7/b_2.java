// Stands in for the ad SDK's full-screen content callback: f clicked, g dismissed, h failed to show, i impression, j shown.
package d7;

public abstract class b_2 {
    public b_2(int kind) {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }
}
