// Stands in for Util.SDK_INT of the ExoPlayer copy in the ads SDK.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class zw0 {
    public static final int a = Build.VERSION.SDK_INT;
}
