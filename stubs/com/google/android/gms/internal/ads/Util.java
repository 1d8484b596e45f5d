// Stands in for Util.SDK_INT of the ExoPlayer copy in the ads SDK.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
