package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evrovex.lib.v2ray.services.V2rayVPNService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowVpnBuilder.class)
public class VpnTest {
    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0);
        ShadowVpnBuilder.disallowed.clear();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private String config(int port) {
        return "{\"outbounds\":[{\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"localhost\",\"port\":"
                + port + "}]}}]}";
    }

    private ServiceController<V2rayVPNService> startService(String config) {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> bypass = new ArrayList<>();
        bypass.add("not.installed.app");
        VpnManager.start(app, "Test server", config, bypass);
        Intent command = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(V2rayVPNService.class, command).create().startCommand(0, 1);
    }

    private List<String> states() {
        List<String> states = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("VPN77_CONNECTION_INFO".equals(intent.getAction())) {
                states.add(intent.getSerializableExtra("STATE") + " " + intent.getStringExtra("SECONDS"));
            }
        }
        return states;
    }

    @Test
    public void sessionRunsOutAndTheServiceStops() {
        VpnManager.sessionSeconds = 2;
        ServiceController<V2rayVPNService> service = startService(config(server.getLocalPort()));
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(List.of("V2RAY_CONNECTING 0", "V2RAY_CONNECTED 0", "V2RAY_CONNECTED 1", "V2RAY_DISCONNECTED 2"),
                states());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(List.of(RuntimeEnvironment.getApplication().getPackageName()), ShadowVpnBuilder.disallowed);
    }

    @Test
    public void configWithoutOutboundNeverConnects() {
        VpnManager.sessionSeconds = 60;
        startService("{\"outbounds\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("V2RAY_CONNECTING 0", "V2RAY_DISCONNECTED 0"), states());
    }
}
