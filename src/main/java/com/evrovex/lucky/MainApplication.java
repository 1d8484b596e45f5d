/*
 * Sets up process-wide state at application start. It stores the instance, obtains Firebase
 * Analytics, opens the preferences that ConsentUtils reads and writes, and copies the bundled
 * routing data files into an assets directory. It then sets the VPN notification icon and title
 * and registers a receiver for connection-info broadcasts. Because this runs before any activity,
 * MainActivity can rely on ConsentUtils.prefs being set.
 */
package com.evrovex.lucky;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import app.vpn.VpnManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evrovex.lucky.utils.AppUtils;

import fast.lucky.usa.freevpn.R;

import app.parcel.ReceiverCompat;
import app.parcel.ConnectionInfoReceiver;

import java.io.File;
import java.io.InputStream;
import java.util.Objects;

import app.consent.ConsentUtils;
import app.consent.ThrowableUtils;

public class MainApplication extends Application {
    public static FirebaseAnalytics firebaseAnalytics;
    public static MainApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Reading the field makes AppUtils initialise before anything else runs.
        int utilsState = AppUtils.state;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Prefs and editor are assigned together, so ConsentUtils writes go to the same
        // preferences file it reads.
        ConsentUtils.editor = (ConsentUtils.prefs = getSharedPreferences("VPN77_PREF_V1", MODE_PRIVATE)).edit();

        // External app storage is preferred. When it is unavailable or its directory does not
        // exist, the private app directory named assets is used.
        File externalFilesDir = getExternalFilesDir("assets");
        String absolutePath = "";
        if (externalFilesDir != null) {
            if (externalFilesDir.exists()) {
                absolutePath = externalFilesDir.getAbsolutePath();
            } else {
                absolutePath = getDir("assets", MODE_PRIVATE).getAbsolutePath();
            }
        } else {
            absolutePath = getDir("assets", MODE_PRIVATE).getAbsolutePath();
        }

        // Copies the bundled routing data files out of the assets.
        String bundledFiles = "geosite.dat,geoip.dat";
        try {
            String[] list = getAssets().list("");
            Objects.requireNonNull(list);
            int length = list.length;
            int i = 0;
            while (i < length) {
                String name = list[i];
                // An asset name is copied when it occurs within the comma-joined list of the two
                // names.
                if (bundledFiles.contains(name)) {
                    InputStream inputStream = getAssets().open(name);
                    ThrowableUtils.copyStream(new File(absolutePath, name), inputStream);
                }
                i++;
            }
        } catch (Exception e) {
            // Any failure ends the loop, so files not yet reached are not copied; the error is
            // only logged.
            Log.e("Utilities", "copyAssets failed=>", e);
        }

        VpnManager.notificationIcon = R.drawable.ic_notification;
        VpnManager.notificationTitle = "77 VPN";

        ConnectionInfoReceiver connectionInfoReceiver = new ConnectionInfoReceiver(2);

        // From API 33 registration goes through ReceiverCompat; older versions use the plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, connectionInfoReceiver, new IntentFilter("VPN77_CONNECTION_INFO"));
        } else {
            registerReceiver(connectionInfoReceiver, new IntentFilter("VPN77_CONNECTION_INFO"));
        }
    }
}
