// Stands in for the measurement SDK's blocking getter: runs a read task on the client and waits for its answer.
package sync;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.ResultCallback;

public final class TaskWaiter {
    public static Bundle runAndWait(MeasurementService service, ResultCallback callback, int kind, long timeoutMs) {
        service.execute(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("r", service.info.get(kind));
            callback.send(bundle);
        });
        return callback.await(timeoutMs);
    }
}
