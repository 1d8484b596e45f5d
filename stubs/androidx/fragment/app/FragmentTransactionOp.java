// Stands in for androidx FragmentTransaction.Op: a command (1 add, 4 hide) on a fragment.
package androidx.fragment.app;

public final class FragmentTransactionOp {
    public final int command;
    public final Fragment fragment;

    public FragmentTransactionOp(int command, Fragment fragment) {
        this.command = command;
        this.fragment = fragment;
    }
}
