package app.main;

import com.evrovex.lucky.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Installs a flexible update once it has been downloaded. */
public final class InstallListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // 11 is Play Core's InstallStatus.DOWNLOADED; every other state, failures included, is
        // ignored.
        if (state.installStatus == 11) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
