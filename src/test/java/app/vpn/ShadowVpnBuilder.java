/*
 * A Robolectric shadow that VpnTest installs through @Config. It records excluded packages in a
 * static list, which the tests clear and read.
 */
package app.vpn;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** The device's part of VpnService.Builder on the host: a descriptor from establish(), installed packages checked, addresses parsed without libcore. */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    public static final List<String> disallowed = new ArrayList<>();
    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        // getApplicationInfo throws NameNotFoundException for an unknown package, so only
        // installed names reach the list.
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        disallowed.add(packageName);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws Exception {
        // InetAddress.getByName parses the address literal, and the real builder's InetAddress
        // overload takes it from there.
        return builder.addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws Exception {
        return builder.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws Exception {
        // A new temporary file, opened read-write, backs the descriptor. It is deleted when the
        // JVM exits.
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
