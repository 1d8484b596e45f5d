package core;

import android.util.Log;

import libv2ray.Libv2ray;

/** Runs the V2Ray core for the VPN service and reads its traffic. */
public final class CoreManager {
    private static final CoreManager instance = new CoreManager();

    public static CoreManager getInstance() {
        return instance;
    }

    public boolean start(String config) {
        try {
            Libv2ray.startLoop(config);
            return true;
        } catch (Exception e) {
            Log.e("CoreManager", "core start failed =>", e);
            return false;
        }
    }

    public void stop() {
        Libv2ray.stopLoop();
    }

    /** Bytes per second since the last call, formatted as "1.5 KB/s". */
    public String speed(String direction) {
        double bytes = Libv2ray.queryStats(direction);
        String[] units = {"B/s", "KB/s", "MB/s", "GB/s"};
        int unit = 0;
        while (bytes >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        return unit == 0 ? (long) bytes + " " + units[0] : String.format(java.util.Locale.US, "%.1f %s", bytes, units[unit]);
    }
}
