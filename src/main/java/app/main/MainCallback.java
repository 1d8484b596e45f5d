package app.main;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import com.evrovex.lucky.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;

import app.home.HomeFragment;
import app.ui.dialog.UpdateDialog;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;
import config.AppConfig;
import h4.j2_2;
import n6.a_2;
import n6.s_2;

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
        if (activity.consentInfo.a() && !activity.initialized.getAndSet(true)) {
            j2_2.e().f(activity, null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        a_2 updateInfo = (a_2) result;
        if (updateInfo.a(s_2.a(1)) != null) {
            activity.startUpdateFlow(updateInfo, 1);
        } else if (updateInfo.a(s_2.a(0)) != null) {
            activity.startUpdateFlow(updateInfo, 0);
        }
    }

    @Override
    public void run() {
        if (kind == 2) {
            VpnManager.stop(activity);
        }
        try {
            new ServerSelector(true);
        } catch (Exception e) {
            Log.e("MainActivity", "Panel error", e);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        new UpdateDialog(activity, AppConfig.settings);
        MainActivity.loadAds(activity);
        activity.showFragment(null, new HomeFragment(), "HomeFragment", true);
        activity.checkForAppUpdate();
    }
}
