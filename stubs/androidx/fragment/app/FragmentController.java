// Stands in for androidx FragmentController: holds the host (x).
package androidx.fragment.app;

public final class FragmentController {
    public final u_2 x;

    public FragmentController(u_2 host) {
        x = host;
    }
}
