package androidx.activity;

import com.evrovex.lucky.MainActivity;
import com.google.android.gms.internal.ads.pr0;

import app.home.HomeResultCallback;
import app.main.MainCallback;

/**
 * Runnables the obfuscator merged into one class; kind selects the task and target is what it
 * acts on.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                // Every panel address failed: the start request is made again.
                MainActivity activity = (MainActivity) target;
                pr0.e(activity, activity, new MainCallback(activity, 4));
                break;
            case 11:
                ((HomeResultCallback) target).switchServer(false);
                break;
        }
    }
}
