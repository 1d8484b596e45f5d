package app.vpn;

import android.content.Context;
import android.content.Intent;

import com.evrovex.lib.v2ray.services.V2rayVPNService;

import java.util.ArrayList;

import app.parcel.ServiceStarter;
import v2ray.V2rayCommand;

/** The V2Ray controller: state, notification, active config and session of the tunnel service. */
public class VpnManager {
    public static ConnectionState connectionState = ConnectionState.V2RAY_DISCONNECTED;
    public static int notificationIcon;
    public static String notificationTitle;
    public static String activeConfig;
    public static String activeRemark;
    public static ArrayList<String> bypassPackages = new ArrayList<>();
    public static int sessionSeconds = ServerSelector.normalConnectionTimeSeconds;

    public static void start(Context context, String remark, String config, ArrayList<String> bypassPackages) {
        sessionSeconds = ServerSelector.normalConnectionTimeSeconds;
        activeRemark = remark;
        activeConfig = config;
        VpnManager.bypassPackages = bypassPackages;
        send(context, V2rayCommand.START_SERVICE);
    }

    public static void stop(Context context) {
        send(context, V2rayCommand.STOP_SERVICE);
        activeConfig = null;
    }

    private static void send(Context context, V2rayCommand command) {
        Intent intent = new Intent(context, V2rayVPNService.class);
        intent.putExtra("COMMAND", command);
        intent.setPackage(context.getPackageName());
        ServiceStarter.start(context, intent);
    }
}
