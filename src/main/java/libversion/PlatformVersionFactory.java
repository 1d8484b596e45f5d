/*
 * Produces components for a dependency container, with the branch chosen by type. Type 0 reads one
 * fact about the app or device from the Context in the container. It returns that fact as a
 * LibraryVersion under the stored name, and the PlatformExtractor's own type decides which fact is
 * read. Any other type hands creation to a ComponentSpec's factory, wrapped in a trace section
 * named after the stored name.
 */
package libversion;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.ComponentSpec;
import platform.PlatformExtractor;
import support.DependencyContainer;

public final class PlatformVersionFactory implements ComponentFactory {
    /**
     * A value of 0 selects the platform-fact branch. Any other value makes create treat target as
     * a ComponentSpec.
     */
    public final int type;
    public final String name;
    /**
     * For type 0 this must be a VersionSource that is also a PlatformExtractor; otherwise it must
     * be a ComponentSpec. create casts it to match, and a mismatch throws ClassCastException.
     */
    public final Object target;

    public PlatformVersionFactory(int type, Object target, String name) {
        this.type = type;
        this.name = name;
        this.target = target;
    }

    @Override
    public final Object create(DependencyContainer container) {
        Object target = this.target;
        String name = this.name;
        switch (type) {
            case 0:
                VersionSource versionSource = (VersionSource) target;
                Context context = (Context) container.get(Context.class);
                String result;
                // Extractor type 11 gives the target SDK, 12 the minimum SDK, 13 the device form
                // factor, and any other type the installer package. Each gives an empty value when
                // the fact cannot be read.
                switch (((PlatformExtractor) versionSource).type) {
                    case 11:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        String targetSdk = "";
                        if (applicationInfo != null) {
                            targetSdk = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        result = targetSdk;
                        break;
                    case 12:
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        String minSdk = "";
                        // minSdkVersion is read only on API 24 (N) and later. On an API 23 device
                        // the result stays empty even when ApplicationInfo is present.
                        if (appInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            minSdk = String.valueOf(appInfo.minSdkVersion);
                        }
                        result = minSdk;
                        break;
                    case 13:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are checked in a fixed order and the first match wins, so a
                        // device that reports both television and watch gives "tv". Automotive is
                        // checked only from API 23 and embedded only from API 26. If nothing
                        // matches, the result is empty.
                        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                            result = "tv";
                            break;
                        } else {
                            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                                result = "watch";
                            } else {
                                if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                                    result = "auto";
                                } else {
                                    if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                                        result = "embedded";
                                        break;
                                    }
                                    result = "";
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        String installer = "";
                        // A null installer name leaves the value empty. Otherwise the name passes
                        // through safeValue before it is used.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            installer = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        }
                        result = installer;
                        break;
                }
                return new LibraryVersion(name, result);
            default:
                ComponentSpec componentSpec = (ComponentSpec) target;
                try {
                    // endSection in the finally block closes the trace section even when the
                    // factory throws.
                    Trace.beginSection(name);
                    return componentSpec.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

}
