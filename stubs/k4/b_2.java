// Stands in for the ad SDK's load callback: m with the error, n with the loaded ad.
package k4;

import android.os.Handler;
import android.os.Looper;

public abstract class b_2 extends s7.k1_2 {
    public abstract void m(a4.k_2 error);

    public abstract void n(Object ad);

    /** Answers on the main thread: no-fill for an empty unit, else the ad. */
    public final void answer(String unit, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unit == null || unit.isEmpty()) {
                m(new a4.k_2(3, "No fill."));
            } else {
                n(ad);
            }
        });
    }
}
