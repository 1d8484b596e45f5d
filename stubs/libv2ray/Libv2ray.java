// Stands in for the V2Ray core (libv2ray.aar, gomobile binding): a measured TCP connect to the
// config's outbound server, the core's running state and its traffic counters (no traffic on this host).
package libv2ray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class Libv2ray {
    private static String runningConfig;
    private static long uplink;
    private static long downlink;

    /** Milliseconds a TCP connect to the outbound server takes; throws when it can't connect. */
    public static long measureOutboundDelay(String config) throws Exception {
        InetSocketAddress address = outboundAddress(config);
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(address, 5000);
        }
        return (System.nanoTime() - start) / 1_000_000L;
    }

    /**
     * This starts nothing: it only checks that the config names an outbound server and zeroes the
     * counters, where the V2Ray core starts the proxy.
     */
    public static synchronized void startLoop(String config) throws Exception {
        outboundAddress(config);
        runningConfig = config;
        uplink = 0;
        downlink = 0;
    }

    public static synchronized void stopLoop() {
        runningConfig = null;
    }

    /** Bytes counted since the last query; direction is "uplink" or "downlink". */
    public static synchronized long queryStats(String direction) {
        long bytes = "uplink".equals(direction) ? uplink : downlink;
        if ("uplink".equals(direction)) uplink = 0; else downlink = 0;
        return bytes;
    }

    private static InetSocketAddress outboundAddress(String config) throws Exception {
        JSONArray outbounds = new JSONObject(config).getJSONArray("outbounds");
        for (int i = 0; i < outbounds.length(); i++) {
            JSONObject settings = outbounds.getJSONObject(i).optJSONObject("settings");
            if (settings == null) continue;
            JSONArray servers = settings.has("vnext") ? settings.getJSONArray("vnext") : settings.optJSONArray("servers");
            if (servers != null && servers.length() > 0) {
                JSONObject server = servers.getJSONObject(0);
                return new InetSocketAddress(server.getString("address"), server.getInt("port"));
            }
        }
        throw new Exception("no outbound server in config");
    }
}
