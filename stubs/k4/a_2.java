// Stands in for the ad SDK's full-screen ad: a placeholder shown as a plain full-screen dialog.
package k4;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.Context;

import com.google.android.gms.internal.ads.qk;

public abstract class a_2 {
    /** Holds the content callback that show() reports to. */
    public final h4.s_2 content = new h4.s_2(null);

    protected a_2(String unit) {
    }

    /** Requests a rewarded ad for the unit; an empty unit answers no-fill. */
    public static void load(Context context, String unit, b_2 callback) {
        callback.answer(unit, new qk(unit));
    }

    /** Shows the placeholder; closing it reports the reward as earned and the ad as dismissed. */
    public void show(Activity activity) {
        final d7.b_2 callback = content.x;
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.h();
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setOnClickListener(v -> {
            if (callback != null) callback.f();
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.g();
        });
        dialog.show();
        if (callback != null) {
            callback.j();
            callback.i();
        }
    }
}
