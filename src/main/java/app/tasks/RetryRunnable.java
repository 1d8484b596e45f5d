package app.tasks;

import com.evrovex.lucky.MainActivity;

import app.home.HomeResultCallback;
import app.main.MainCallback;
import app.main.PanelLoader;

/**
 * Runnables the obfuscator merged into one class; kind selects the task and target is what it
 * acts on.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RetryRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        switch (kind) {
            case 9:
                // Every panel address failed: the start request is made again.
                MainActivity activity = (MainActivity) target;
                // Kind 4 runs the ready steps without stopping the tunnel first.
                PanelLoader.fetchPanel(activity, activity, new MainCallback(activity, 4));
                break;
            case 11:
                ((HomeResultCallback) target).switchServer(false);
                break;
        }
    }
}
