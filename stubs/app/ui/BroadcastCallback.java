// Stands in for a library's broadcast callback (MultiEventReceiver kind 0).
package app.ui;

public interface BroadcastCallback {
    void onBroadcast();
}
