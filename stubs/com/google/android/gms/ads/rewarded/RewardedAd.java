// Stands in for the ad SDK's full-screen ad: a placeholder shown as a plain full-screen dialog.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;
import com.google.android.gms.internal.ads.RewardedAdImpl;

public abstract class RewardedAd {
    /** Holds the content callback that show() reports to. */
    public final FullScreenContentCallbackWrapper content = new FullScreenContentCallbackWrapper(null);

    protected RewardedAd(String unit) {
    }

    /** Requests a rewarded ad for the unit; an empty unit answers no-fill. */
    public static void load(Context context, String unit, AdLoadCallback callback) {
        // Answers synchronously on the caller's thread; the SDK's load returns before its callback
        // runs.
        callback.answer(unit, new RewardedAdImpl(unit));
    }

    /** Shows the placeholder; closing it reports the reward as earned and the ad as dismissed. */
    public void show(Activity activity) {
        final FullScreenContentCallback callback = content.callback;
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent();
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
