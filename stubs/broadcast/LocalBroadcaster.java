// Stands in for the ads SDK's shared receiver registry: the receivers and the filters they were registered with.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public class LocalBroadcaster {
    public final Map<BroadcastReceiver, IntentFilter> receiverFilters = new HashMap<>();
}
