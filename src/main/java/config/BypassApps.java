package config;

import java.util.Collection;
import java.util.Collections;

/** Packages that always bypass the tunnel: the app itself, so its own requests go direct. */
public final class BypassApps {
    public static final Collection<String> packages = Collections.singletonList("fast.lucky.usa.freevpn");
}
