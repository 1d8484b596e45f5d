// Stands in for WorkManager's NetworkStateTracker (pre-API-24 path): the state is whether the active network is connected.
package tracking;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTracker extends ReceiverStateTracker {
    public static final String TAG = "NetworkStateTracker";
    private final ConnectivityManager connectivity;
    public Boolean state;

    public NetworkTracker(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Boolean readState() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Reports only whether the active network is connected, whereas WorkManager's NetworkState
        // also carries validated, metered and not-roaming flags.
        return info != null && info.isConnected();
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) setState(readState());
    }
}
