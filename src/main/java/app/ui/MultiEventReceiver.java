/*
 * A single BroadcastReceiver that serves many unrelated listeners. The eventType chosen at
 * construction picks one branch of onReceive, and the untyped target is cast to whatever that
 * branch expects, so a mismatched pair throws ClassCastException at delivery unless that branch
 * catches it. Branches cover local rebroadcast to filtered receivers, connectivity and
 * network-type classification, screen presence, measurement trigger notices, a one-shot messaging
 * sync, image dispatcher messages, VPN shutdown on lost connectivity and VPN status updates to
 * HomeFragment. Only the eventType 10 path unregisters itself and clears target; it pairs with
 * registerConnectivityReceiver.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.MergedLibraryRunnable;

import com.google.android.gms.internal.ads.BroadcastReasonListener;
import com.google.android.gms.internal.ads.BroadcastRefreshListener;
import com.google.android.gms.internal.ads.NetworkTypeObserver;
import com.google.android.gms.internal.ads.NetworkTypeObserverDisplayInfoCallback;
import com.google.android.gms.internal.ads.Util;
import com.google.android.gms.internal.measurement.FlagSupplier;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SyncTask;

import app.ads.AdPlacementLoader;
import app.home.HomeFragment;
import app.parcel.ScreenStateMonitor;
import app.vpn.ConnectionState;
import app.vpn.VpnManager;
import broadcast.LocalBroadcaster;
import callbacks.AfterConnectCallback;
import handlers.IntentHandler;
import images.ImageDispatcher;
import logging.LogHelper;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import tracking.NetworkTracker;
import tracking.ReceiverStateTracker;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class MultiEventReceiver extends BroadcastReceiver {
    /**
     * Listener for the selected branch, and its required type depends on eventType. It is not
     * final because the eventType 10 branch sets it to null after its one-shot sync, which turns
     * later deliveries there into no-ops.
     */
    public Object target;
    /**
     * Branch selector for onReceive. Values 0 through 12 have dedicated cases, and any other value
     * falls to the default HomeFragment status handler.
     */
    public final int eventType;

    /**
     * The constructors differ only in parameter order, and each stores eventType and target the
     * same way.
     */
    public MultiEventReceiver(int eventType, Object target) {
        super();
        this.eventType = eventType;
        this.target = target;
    }

    public MultiEventReceiver(Object target, int eventType) {
        super();
        this.eventType = eventType;
        this.target = target;
    }

    public MultiEventReceiver(Object target, int eventType, int variant) {
        super();
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.eventType) {
            // Plain notification: neither the intent nor the context is passed on.
            case 0:
                ((BroadcastCallback) this.target).onBroadcast();
                break;
            case 1:
                // Null intents are dropped before the tracker sees them.
                if ((intent != null)) {
                    ((ReceiverStateTracker) this.target).onBroadcastReceive(intent);
                    break;
                }
                break;
            case 2:
                // Anything but CONNECTIVITY_ACTION is ignored, including a null intent or action.
                // A matching broadcast makes the tracker re-read the current network state and
                // store it.
                if (intent == null || intent.getAction() == null ||
                        !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
                    break;

                LogHelper.get().debug(NetworkTracker.TAG, "Network broadcast received");
                ((NetworkTracker) this.target).setState(((NetworkTracker) this.target).readState());
                break;
            case 3:
                // Locking on the broadcaster keeps receiverFilters stable while matches are
                // collected. Matches go into a separate list first, so the map iteration is
                // already finished when receivers run. Receivers are then called synchronously on
                // this thread while the lock is still held.
                LocalBroadcaster broadcaster = (LocalBroadcaster) this.target;
                synchronized (broadcaster) {
                    ArrayList localList = new ArrayList();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry :
                            broadcaster.receiverFilters.entrySet()) {
                        if (entry.getValue().hasAction(intent.getAction())) {
                            localList.add(entry.getKey());
                        }
                    }
                    for (Object broadcastReceiver : localList) {
                        BroadcastReceiver receiver = (BroadcastReceiver) broadcastReceiver;
                        receiver.onReceive(context, intent);
                    }


                }
                break;
            case 4:
                // USER_PRESENT sets the flag and SCREEN_OFF clears it; any other action leaves it
                // as it was.
                if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    ((ScreenStateMonitor) this.target).userPresent = true;
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    ((ScreenStateMonitor) this.target).userPresent = false;
                }
                break;
            case 5:
                // Every broadcast on this branch triggers a refresh, and the intent content is not
                // examined.
                BroadcastRefreshListener bannerView = (BroadcastRefreshListener) this.target;
                bannerView.refresh();
                break;

            case 6:
                BroadcastReasonListener adManagerProviderRetriever = (BroadcastReasonListener) this.target;
                // Reports the fixed reason code 3 for every broadcast on this branch.
                adManagerProviderRetriever.onBroadcastReason(3);
                break;
            case 7:
                // Classifies the active network into a code. It is 0 with no ConnectivityManager
                // or when access is denied, 1 when disconnected, 2 for Wi-Fi or IWLAN, 3 for GPRS
                // or EDGE, 4 for the listed 3G family, 5 for LTE or WiMAX, 6 for other mobile
                // subtypes, 7 for Ethernet, 8 for other types, and 9 for NR as noted below.
                // Example: a connected mobile network with subtype LTE yields 5.
                int state = 0;
                ConnectivityManager connManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connManager != null) {

                    NetworkInfo networkInfo = null;
                    boolean accessDenied = false;
                    try {
                        networkInfo = connManager.getActiveNetworkInfo();
                    } catch (SecurityException ignored) {
                        // A SecurityException means network state cannot be read, so state stays 0
                        // instead of being reported as disconnected (1).
                        accessDenied = true;
                    }
                    if (!accessDenied) {
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            state = 1;
                        } else {
                            switch (networkInfo.getType()) {
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    switch (networkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            state = 3;
                                            break;

                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            state = 4;
                                            break;

                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            state = 5;
                                            break;

                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            state = 2;
                                            break;

                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            // NR is reported as 9 only when Util.SDK_INT is at least 29;
                                            // otherwise it falls back to 0.
                                            state = Util.SDK_INT >= Build.VERSION_CODES.Q ? 9 : 0;
                                            break;

                                        default:
                                            state = 6;
                                            break;
                                    }
                                    break;

                                case ConnectivityManager.TYPE_WIFI:
                                    state = 2;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    state = 5;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    state = 7;
                                    break;
                                default:
                                    state = 8;
                                    break;
                            }
                        }
                    }
                }

                // On Android 12 and later, a result of 5 is not reported directly. A display-info
                // callback is registered and immediately unregistered, and 5 is reported here only
                // as a fallback when getting the telephony service or the registration throws.
                // Every other case reports the computed state at once.
                if (Util.SDK_INT >= Build.VERSION_CODES.S && state == 5) {
                    NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.target;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager =
                                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    } catch (RuntimeException runtimeException) {
                        NetworkTypeObserver.updateNetworkType(5, networkTypeObserver);
                        break;
                    }
                    // A null telephony service throws NullPointerException here. That is outside
                    // both try blocks, so it leaves onReceive.
                    Objects.requireNonNull(telephonyManager);
                    try {
                        final NetworkTypeObserverDisplayInfoCallback displayInfoCallback = new NetworkTypeObserverDisplayInfoCallback(networkTypeObserver);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);
                        telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    } catch (RuntimeException exception) {
                        NetworkTypeObserver.updateNetworkType(5, networkTypeObserver);
                    }


                } else {
                    NetworkTypeObserver.updateNetworkType(state, (NetworkTypeObserver) this.target);
                }

                break;
            case 8:
                // Each logger or scheduler access is preceded by checkReady on that component. A
                // null intent, a null action or an unknown action only logs a warning.
                if (intent == null) {
                    MeasurementHost appMeasurementDynamite = (MeasurementHost) this.target;
                    MeasurementHost.checkReady(appMeasurementDynamite.logger);
                    appMeasurementDynamite.logger.warn.log("App receiver called with null intent");

                } else {
                    String str = intent.getAction();
                    if (str == null) {
                        MeasurementHost appMeasurementDynamite = (MeasurementHost) this.target;
                        MeasurementHost.checkReady(appMeasurementDynamite.logger);
                        appMeasurementDynamite.logger.warn.log("App receiver called with null action");

                    } else if (str.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        MeasurementHost appMeasurementDynamite = (MeasurementHost) this.target;
                        // Flags are warmed up before TRIGGERS_ENABLED is read, and when the flag
                        // is off the broadcast is ignored without logging.
                        FlagSupplier.warmUp();
                        if (appMeasurementDynamite.settings.isEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
                            MeasurementHost.checkReady(appMeasurementDynamite.logger);
                            appMeasurementDynamite.logger.debug.log("App receiver notified triggers are available");
                            MeasurementHost.checkReady(appMeasurementDynamite.scheduler);
                            // The follow-up work is posted to the scheduler instead of running
                            // inline in onReceive.
                            appMeasurementDynamite.scheduler.post(new MergedLibraryRunnable(28, appMeasurementDynamite));
                        }

                    } else {
                        MeasurementHost appMeasurementDynamite = (MeasurementHost) this.target;
                        MeasurementHost.checkReady(appMeasurementDynamite.logger);
                        appMeasurementDynamite.logger.warn.log("App receiver called with unknown action");


                    }
                }


                break;
            case 9:
                ((IntentHandler) this.target).handle(context, intent);
                break;
            case 10:
                SyncTask data = (SyncTask) this.target;
                // One-shot: once the device reports connected, a sync is queued with zero delay
                // and this receiver unregisters from the task's context. target is then cleared,
                // so any broadcast still in flight fails the null check and does nothing.
                if (data != null && data.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    FirebaseMessaging.enqueueTaskWithDelaySeconds((SyncTask) this.target, 0L);
                    ((SyncTask) this.target).getContext().unregisterReceiver(this);
                    this.target = null;
                }
                break;
            case 11:
                // Both actions become handler messages, so the dispatcher processes them on its
                // handler's thread instead of here.
                if (intent != null) {
                    String action = intent.getAction();
                    if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
                        // An airplane-mode broadcast without the state extra is ignored. Otherwise
                        // message 10 carries 1 in arg1 for on and 0 for off.
                        if (intent.hasExtra("state")) {
                            int airplaneMode = intent.getBooleanExtra("state", false) ? 1 : 0;
                            Handler handler = ((ImageDispatcher) this.target).handler;
                            handler.sendMessage(handler.obtainMessage(10, airplaneMode, 0));
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        ConnectivityManager connectivityManager =
                                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // The active NetworkInfo may be null when nothing is connected, and it is
                        // sent as-is as the object of message 9.
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        Handler handler = ((ImageDispatcher) this.target).handler;
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo));
                    }
                }

                break;
            case 12:
                try {
                    NetworkInfo activeNetworkInfo =
                            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                                    .getActiveNetworkInfo();
                    // The VPN is stopped only while it is V2RAY_CONNECTED and the active network
                    // is missing or is neither Wi-Fi nor mobile; an Ethernet-only network also
                    // triggers the stop. Any exception on the way is swallowed, including one from
                    // a null ConnectivityManager.
                    if ((activeNetworkInfo == null
                            || activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI
                            && activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE)
                            && VpnManager.connectionState == ConnectionState.V2RAY_CONNECTED) {
                        VpnManager.stop(context);
                        Toast.makeText(context, "Application Dismissed", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                // Speed texts are refreshed for every status broadcast before the state is
                // examined. A missing extra or an unparsable value throws, and the catch below
                // silently abandons the rest of the update.
                try {
                    ((HomeFragment) this.target).uploadText.setText(intent.getExtras().getString("UPLOAD_SPEED"));
                    ((HomeFragment) this.target).downloadText.setText(intent.getExtras().getString("DOWNLOAD_SPEED"));

                    // STATE is matched by its string form. Unknown states leave only the speed
                    // texts updated.
                    switch (intent.getExtras().getSerializable("STATE").toString()) {
                        case "V2RAY_CONNECTED":
                            // A cancelled connect tears the VPN down and an already handled
                            // connect just sets UI state 101. Otherwise the after-connect ad path
                            // runs.
                            if (((HomeFragment) this.target).connectCancelled) {
                                ((HomeFragment) this.target).stopVpn();
                            } else {
                                if (((HomeFragment) this.target).afterConnectHandled) {
                                    ((HomeFragment) this.target).setConnectState(101);
                                } else {
                                    // compareAndSet lets only a broadcast that finds the flag
                                    // false start the after-connect placement load. Repeated
                                    // CONNECTED broadcasts skip it while the flag stays true.
                                    if (((HomeFragment) this.target).connectingFlag.compareAndSet(false, true)) {
                                        ((HomeFragment) this.target).connectingFlag.set(true);
                                        ((HomeFragment) this.target).connectionController.setMode(1);
                                        new AdPlacementLoader(
                                                ((HomeFragment) this.target).requireContext(),
                                                ((HomeFragment) this.target).requireActivity(),
                                                "main_after_connect",
                                                false,
                                                new AfterConnectCallback((HomeFragment) this.target)
                                        );
                                    }


                                }
                            }
                            // Shows a countdown only when the last UI state is 101. The elapsed
                            // hours, minutes and seconds from the intent are subtracted from the
                            // session length in VpnManager.sessionSeconds, borrowing a minute or
                            // an hour when a field goes negative.
                            if (HomeFragment.lastUiState == 101) {
                                int totalDurationSeconds = VpnManager.sessionSeconds;
                                int totalHours = totalDurationSeconds / 3600;
                                int totalMinutes = (totalDurationSeconds % 3600) / 60;

                                int intentHours = Integer.parseInt(intent.getExtras().getSerializable("HOURS").toString());
                                int intentMinutes = Integer.parseInt(intent.getExtras().getSerializable("MINUTES").toString());
                                int intentSeconds = Integer.parseInt(intent.getExtras().getSerializable("SECONDS").toString());

                                // Example: sessionSeconds 3600 gives 1 h 0 min. With elapsed 0 h
                                // 10 min 30 s, minutes become 0 - 10 - 1 = -11 and seconds 59 - 30
                                // = 29. The minute borrow then gives 0 h 49 min, shown as 00 : 49
                                // : 29.
                                int remainingHours = totalHours - intentHours;
                                int remainingMinutes = totalMinutes - intentMinutes - 1;
                                int remainingSeconds = 59 - intentSeconds;

                                // Seconds go negative only when the intent reports more than 59
                                // seconds. For example, 60 gives -1, so a minute is borrowed and
                                // seconds become 119 - 60 = 59.
                                if (remainingSeconds < 0) {
                                    remainingMinutes -= 1;
                                    remainingSeconds = 119 - intentSeconds;
                                }
                                // Hours can still end negative when elapsed time exceeds the
                                // session length, and %02d then prints the minus sign.
                                if (remainingMinutes < 0) {
                                    remainingHours -= 1;
                                    remainingMinutes += 60;
                                }

                                ((HomeFragment) this.target).connectTimeText.setText(String.format("%02d : %02d : %02d",
                                        remainingHours, remainingMinutes, remainingSeconds));
                            }
                            break;
                        // Disconnected sets UI state 100 and connecting sets 102, next to the 101
                        // used for connected above.
                        case "V2RAY_DISCONNECTED":
                            ((HomeFragment) this.target).setConnectState(100);
                            break;
                        case "V2RAY_CONNECTING":
                            // Leaves the UI unchanged while connecting is cancelled.
                            if (((HomeFragment) this.target).connectCancelled) return;
                            ((HomeFragment) this.target).setConnectState(102);
                            break;
                    }
                } catch (Exception ignored) {

                }

        }

    }

    /**
     * Registers this instance on the context from SyncTask.getContext() for connectivity changes;
     * the eventType 10 branch later unregisters it.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        // Only CONNECTIVITY_ACTION is registered, which matches the connectivity check in the
        // eventType 10 branch.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ((SyncTask) this.target).getContext().registerReceiver(this, filter);
    }


}
