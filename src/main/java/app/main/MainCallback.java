package app.main;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.evrovex.lucky.MainActivity;
import com.google.android.gms.ads.internal.client.MobileAdsInitializer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.ump.ConsentInformation;

import app.home.HomeFragment;
import app.ui.dialog.UpdateDialog;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;
import config.AppConfig;

/**
 * MainActivity's callbacks by kind: 0 consent info updated, 1 activity result, 2/3/4 the panel is
 * ready (2 from the notification's disconnect, 3 with the tunnel up), 5 the update info.
 */
public final class MainCallback implements ActivityResultCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener, OnSuccessListener, Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Log.i("MainActivity", "Activity result: " + result);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // getAndSet makes ad initialization run at most once, even if consent success arrives
        // again.
        if (activity.consentInfo.canRequestAds() && !activity.initialized.getAndSet(true)) {
            MobileAdsInitializer.getInstance().initialize(activity, null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        // Type 1 (immediate) is tried first, and 0 (flexible) only when immediate is not allowed.
        // With neither allowed, nothing starts.
        if (updateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(1)) != null) {
            activity.startUpdateFlow(updateInfo, 1);
        } else if (updateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(0)) != null) {
            activity.startUpdateFlow(updateInfo, 0);
        }
    }

    @Override
    public void run() {
        if (kind == 2) {
            // Kind 2 stops the tunnel before the panel is parsed.
            VpnManager.stop(activity);
        }
        try {
            // A panel that ServerSelector rejects shows its message as a toast. No update dialog,
            // ads, home screen or update check follow.
            new ServerSelector(true);
        } catch (Exception e) {
            Log.e("MainActivity", "Panel error", e);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        new UpdateDialog(activity, AppConfig.settings);
        MainActivity.loadAds(activity);
        // The home screen is shown after ad loading starts, and the update check comes last.
        activity.showFragment(null, new HomeFragment(), "HomeFragment", true);
        activity.checkForAppUpdate();
    }
}
