// Stands in for WorkManager's BroadcastReceiverConstraintTracker.
package tracking;

import android.content.Intent;

public abstract class ReceiverStateTracker {
    public abstract void onBroadcastReceive(Intent intent);
}
