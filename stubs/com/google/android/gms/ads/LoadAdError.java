// Stands in for the ad SDK's load error.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Plain text here, unlike the SDK's LoadAdError, whose toString gives JSON.
        return "Code: " + code + ", Message: " + message;
    }
}
