package app.parcel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.vpn.ConnectionState;
import app.vpn.VpnManager;

/** Receivers merged into one class; kind 2 keeps VpnManager's state from "VPN77_CONNECTION_INFO". */
public final class ConnectionInfoReceiver extends BroadcastReceiver {
    public final int kind;

    public ConnectionInfoReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other kinds ignore every intent, and the action must match exactly.
        if (kind == 2 && "VPN77_CONNECTION_INFO".equals(intent.getAction())) {
            Object state = intent.getSerializableExtra("STATE");
            // A missing or foreign STATE extra is dropped without a ClassCastException, and the
            // last state is kept.
            if (state instanceof ConnectionState) VpnManager.connectionState = (ConnectionState) state;
        }
    }
}
