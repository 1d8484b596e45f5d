// Stands in for androidx.core's ResourcesCompat.FontCallback: font results are delivered on the main thread.
package requests;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import app.tasks.ConnectionStateRunnable;
import app.tasks.DispatchRunnable;

public abstract class CallbackBase {
    /**
     * kind is ignored; androidx's FontCallback has only a no-argument constructor.
     */
    public CallbackBase(int kind) {
    }

    public abstract void onFontLoaded(Typeface typeface);

    public abstract void onFontFailed(int reason);

    public final void notifyLoaded(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 0, typeface));
    }

    public final void notifyFailed(int reason) {
        new Handler(Looper.getMainLooper()).post(new ConnectionStateRunnable(this, reason, 0));
    }
}
