// Stands in for androidx FragmentTransaction.Op: a command (1 add, 4 hide) on a fragment.
package androidx.fragment.app;

public final class q0_2 {
    public final int command;
    public final r_2 fragment;

    public q0_2(int command, r_2 fragment) {
        this.command = command;
        this.fragment = fragment;
    }
}
