package androidx.emoji2.text;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchRunnable;

import com.google.android.gms.tasks.TaskCompletionListenerQueue;
import config.AppConfig;

import org.json.JSONObject;

import rewardedads.AdResultListener;
import rewardedads.RewardedLoadCallback;

/**
 * The ad placement loader: x (finished or timed out), z (the placement), A (its settings), B (the
 * timeout handler).
 */
public final class r_2 {
    public boolean x;
    public Object z;
    public Object A;
    public Object B;
    public Context context;
    public Object taskResult;
    public Exception taskException;

    /** The Play-tasks role: a task whose listeners wait in z. */
    public r_2(int kind) {
        this.z = new TaskCompletionListenerQueue();
    }

    /** setResult */
    public final void o(Object result) {
        this.taskResult = result;
    }

    /** setException */
    public final void n(Exception exception) {
        this.taskException = exception;
    }

    /** Hands the outcome to the listeners added so far. */
    public final void q() {
        ((TaskCompletionListenerQueue) this.z).flush(this);
    }

    /**
     * Without settings for the placement the listener fails on the next turn of the main loop, so
     * a loading dialog shown right after this call is closed too. Otherwise the timeout runs after
     * ad_timeout ms while the ad loads.
     */
    public r_2(Context context, Activity activity, String placement, boolean flag, AdResultListener listener) {
        this.context = context;
        this.z = placement;
        JSONObject settings = AppConfig.getAdSettings(placement, flag);
        this.A = settings;
        this.B = new Handler(Looper.getMainLooper());
        if (settings == null) {
            ((Handler) this.B).post(() -> listener.onResult(false, null));
            return;
        }
        try {
            ((Handler) this.B).postDelayed(new DispatchRunnable(this, 13, listener), settings.getInt("ad_timeout"));
            k(listener);
        } catch (Exception e) {
            ((Handler) this.B).removeCallbacksAndMessages(null);
            ((Handler) this.B).post(() -> listener.onResult(false, null));
        }
    }

    /** Loads (again) the rewarded ad of the settings' ad_token_key. */
    public final void k(AdResultListener listener) {
        k4.a_2.load(context, ((JSONObject) A).optString("ad_token_key"), new RewardedLoadCallback(this, listener));
    }
}
