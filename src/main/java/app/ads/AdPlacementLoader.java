package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.TaskCompletionListenerQueue;

import app.tasks.DispatchRunnable;
import config.AppConfig;
import rewardedads.AdResultListener;
import rewardedads.RewardedLoadCallback;

import org.json.JSONObject;

/**
 * The ad placement loader: whether it finished or timed out, the placement, its settings and the
 * timeout handler.
 */
public final class AdPlacementLoader {
    public boolean finished;
    public Object placementOrListeners;
    public Object settings;
    public Object handler;
    public Context context;
    public Object taskResult;
    public Exception taskException;

    /** The Play-tasks role: a task whose listeners wait in placementOrListeners. */
    public AdPlacementLoader(int kind) {
        // In this role, context, settings and handler stay null.
        this.placementOrListeners = new TaskCompletionListenerQueue();
    }

    /**
     * Only stores the value; listeners learn of it when notifyListeners is called, so set it
     * first.
     */
    public final void setResult(Object result) {
        this.taskResult = result;
    }

    public final void setException(Exception exception) {
        this.taskException = exception;
    }

    /** Hands the outcome to the listeners added so far. */
    public final void notifyListeners() {
        ((TaskCompletionListenerQueue) this.placementOrListeners).flush(this);
    }

    /**
     * Without settings for the placement the listener fails on the next turn of the main loop, so
     * a loading dialog shown right after this call is closed too. Otherwise the timeout runs after
     * ad_timeout ms while the ad loads.
     */
    public AdPlacementLoader(Context context, Activity activity, String placement, boolean flag, AdResultListener listener) {
        this.context = context;
        this.placementOrListeners = placement;
        JSONObject settings = AppConfig.getAdSettings(placement, flag);
        this.settings = settings;
        // Bound to the main looper, so the timeout and the failure posts run on the UI thread
        // whatever thread builds the loader.
        this.handler = new Handler(Looper.getMainLooper());
        if (settings == null) {
            ((Handler) this.handler).post(() -> listener.onResult(false, null));
            return;
        }
        try {
            ((Handler) this.handler).postDelayed(new DispatchRunnable(this, 13, listener), settings.getInt("ad_timeout"));
            load(listener);
        } catch (Exception e) {
            ((Handler) this.handler).removeCallbacksAndMessages(null);
            ((Handler) this.handler).post(() -> listener.onResult(false, null));
        }
    }

    /** Loads (again) the rewarded ad of the settings' ad_token_key. */
    public final void load(AdResultListener listener) {
        // settings must already hold a JSONObject; optString means a missing ad_token_key does not
        // throw here.
        RewardedAd.load(context, ((JSONObject) settings).optString("ad_token_key"), new RewardedLoadCallback(this, listener));
    }
}
