// Stands in for androidx FragmentController: holds the host.
package androidx.fragment.app;

public final class FragmentController {
    public final FragmentHostCallback hostCallback;

    public FragmentController(FragmentHostCallback host) {
        hostCallback = host;
    }
}
