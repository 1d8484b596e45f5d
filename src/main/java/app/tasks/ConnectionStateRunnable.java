/*
 * Applies a deferred UI update: kind 0 passes the stored int to a callback's font-failure method,
 * and every other kind treats the target as the home screen and redraws it for connection state
 * 100, 101 or 102. Each state swaps texts, colours, icons, backgrounds and animation visibility on
 * the fragment's views and on the static drawer layout. The static HomeFragment.lastUiState,
 * shared by all instances, lets work meant for a transition run only when the state actually
 * changes: the connected flow with its analytics event, and the start of the connecting animation.
 * Since it changes views, Android requires it to run on the main thread.
 */
package app.tasks;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.evrovex.lucky.MainApplication;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementService;

import actions.ActionCallback;
import addtime.AddTimeHost;
import app.home.HomeFragment;
import app.vpn.ConnectionState;
import app.vpn.VpnManager;
import fast.lucky.usa.freevpn.R;
import requests.CallbackBase;
import stats.UserInfo;

public final class ConnectionStateRunnable implements Runnable {
    /**
     * Selects the action: 0 sends state to CallbackBase.onFontFailed, and any other value, not
     * only 1, runs the connection-state update on a HomeFragment.
     */
    public final int kind;
    /**
     * Cast to CallbackBase or HomeFragment according to kind, so a mismatched pair fails with
     * ClassCastException inside run().
     */
    public final Object target;
    /**
     * For kind 0 a font failure code; otherwise 100, 101 or 102, and any other value changes
     * nothing.
     */
    public final int state;

    /**
     * Arguments arrive as target, state, kind, which is not the field order.
     */
    public ConnectionStateRunnable(Object object, int i, int n) {
        this.kind = n;
        this.target = object;
        this.state = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((CallbackBase) this.target).onFontFailed(this.state);
                return;
            }
        }
        // Reached for every kind except 0.
        final var homeFragment = (HomeFragment) this.target;
        // Zero fed three times into the format below, giving the reset timer text "00 : 00 : 00".
        final Integer currentTimeCon = 0;
        // Result unused; the call only throws NullPointerException when the target is null.
        homeFragment.getClass();
        // 100 = disconnected, 101 = connected, 102 = connecting
        switch (this.state) {
            case 100: {
                // Records the state, but unlike the other cases all the reset steps below run on
                // every post, changed or not.
                if (HomeFragment.lastUiState != 100) {
                    HomeFragment.lastUiState = 100;
                }
                // A null animation is allowed and skipped.
                Animation animation = homeFragment.spinAnimation;
                if (animation != null) {
                    animation.cancel();
                }

                // Clearing both flags means a later connect shows the dialog again and runs the
                // after-connect flow.
                homeFragment.afterConnectHandled = false;
                homeFragment.wasConnected = false;
                homeFragment.connectionToggleText.setText(homeFragment.getResources().getString(R.string.disconnected));
                homeFragment.connectionToggleText.setTextColor(homeFragment.getResources().getColor(R.color.tv_connected));
                homeFragment.statusImage.setImageResource(R.drawable.status_disconnected);
                homeFragment.statusImage.setVisibility(View.VISIBLE);
                homeFragment.connectImage.setImageDrawable(homeFragment.getResources().getDrawable(R.drawable.ic_connect));
                homeFragment.connectionAnim.setVisibility(View.GONE);
                homeFragment.connectionAnim2.setVisibility(View.GONE);
                homeFragment.supportBackView.setVisibility(View.GONE);
                homeFragment.connectTimeText.setText(String.format("%02d : %02d : %02d", currentTimeCon, currentTimeCon, currentTimeCon));

                // drawerLayout is static, so this background goes on whichever layout that field
                // currently holds.
                HomeFragment.drawerLayout.setBackground(MainApplication.instance.getDrawable(R.drawable.main_back_disc));
                homeFragment.connectTimeText.setTextColor(homeFragment.getResources().getColor(R.color.tv_disc));

                break;

            }
            case 101: {
                Animation animation = homeFragment.spinAnimation;
                if (animation != null) {
                    animation.cancel();
                }
                HomeFragment.drawerLayout.setBackground(MainApplication.instance.getDrawable(R.drawable.main_back_con));
                homeFragment.connectTimeText.setTextColor( homeFragment.getResources().getColor(R.color.connected));
                homeFragment.connectImage.setImageDrawable(homeFragment.getResources().getDrawable(R.drawable.ic_connected));
                homeFragment.connectionAnim.setVisibility(View.GONE);
                homeFragment.connectionAnim2.setVisibility(View.GONE);
                homeFragment.supportBackView.setVisibility(View.GONE);
                homeFragment.connectionToggleText.setText(homeFragment.getResources().getString(R.string.Connected));
                homeFragment.connectionToggleText.setTextColor(homeFragment.getResources().getColor(R.color.connected));
                // Only the connected state makes the timer layout visible; the other two states
                // leave its visibility as it was.
                homeFragment.timerLayout.setVisibility(View.VISIBLE);
                homeFragment.statusImage.setImageResource(R.drawable.status_connected);
                homeFragment.statusImage.setVisibility(View.VISIBLE);


                // The view updates above repeat on every post of 101; the block below runs once
                // per change into connected.
                if (HomeFragment.lastUiState != 101) {
                    HomeFragment.lastUiState = 101;

                    // When wasConnected is true the add-time step is skipped and the flag is
                    // consumed; when false, AddTimeHost is created with mode 0 and
                    // ActionCallback(5) if boostSpeedAds is non-null, else with mode 1 and
                    // ActionCallback(6) if fullAddTimeReward is non-null, else nothing happens.
                    if (!homeFragment.wasConnected) {
                        try {
                            if (homeFragment.boostSpeedAds != null) {
                                new AddTimeHost(homeFragment.requireActivity(), 0, new ActionCallback(5));
                            } else if (homeFragment.fullAddTimeReward != null) {
                                new AddTimeHost(homeFragment.requireActivity(), 1, new ActionCallback(6));
                            }
                        } catch (Exception e) {
                            Log.e("ConnectionTimeDialog", e.toString());
                        }
                    } else {
                        homeFragment.wasConnected = false;
                    }


                    // Reports the connection to analytics.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "VPN_CONNECTED");
                    bundle.putString("user_country", UserInfo.country);
                    MeasurementService measurement = MainApplication.firebaseAnalytics.measurementService;
                    measurement.getClass();
                    // The bundle is passed along with "connection_events" to the measurement
                    // service.
                    measurement.execute(new LogEventTask(measurement, null, "connection_events", bundle, false));
                }

                break;
            }
            case 102: {
                // Setup runs only on entering connecting, so the animation starts once instead of
                // restarting on each repeated 102.
                if (HomeFragment.lastUiState != 102) {
                    HomeFragment.lastUiState = 102;
                    homeFragment.connectionAnim.setVisibility(View.VISIBLE);
                    homeFragment.connectionAnim2.setVisibility(View.VISIBLE);
                    homeFragment.supportBackView.setVisibility(View.VISIBLE);
                    homeFragment.connectionAnim.setAnimation(R.raw.connecting);
                    homeFragment.connectionAnim.playAnimation();
                    // Writes the shared VpnManager state from this UI step, so other readers see
                    // connecting as soon as this runs.
                    VpnManager.connectionState = ConnectionState.V2RAY_CONNECTING;
                    homeFragment.connectionToggleText.setText(homeFragment.getResources().getString(R.string.PleaseWait));
                    homeFragment.connectionToggleText.setTextColor(homeFragment.getResources().getColor(R.color.tv_connected));
                    homeFragment.statusImage.setVisibility(View.INVISIBLE);


                    HomeFragment.drawerLayout.setBackground(MainApplication.instance.getDrawable(R.drawable.main_back_disc));
                    homeFragment.connectTimeText.setTextColor(homeFragment.getResources().getColor(R.color.tv_disc));

                }
                // Outside the guard, so the connecting icon is reapplied on every 102 post.
                homeFragment.connectImage.setImageDrawable(homeFragment.getResources().getDrawable(R.drawable.ic_connecting));
                break;
            }
        }

    }
}
