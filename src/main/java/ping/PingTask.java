package ping;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import java.net.InetAddress;

/** Measures how long the server's address takes to answer and writes it on the UI thread. */
public final class PingTask implements Runnable {
    public final String ip;
    public final TextView pingText;
    public final Activity activity;

    public PingTask(String ip, TextView pingText, Activity activity, Context context) {
        this.ip = ip;
        this.pingText = pingText;
        this.activity = activity;
    }

    @Override
    public void run() {
        String text;
        try {
            long start = System.currentTimeMillis();
            boolean reachable = InetAddress.getByName(ip).isReachable(3000);
            text = reachable ? (System.currentTimeMillis() - start) + " ms" : "N/A";
        } catch (Exception e) {
            text = "N/A";
        }
        final String result = text;
        // Only the holder's latest ping writes: a rebound row has moved on to another server.
        activity.runOnUiThread(() -> {
            if (pingText.getTag() == this) pingText.setText(result);
        });
    }
}
