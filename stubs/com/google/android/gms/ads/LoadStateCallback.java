// Stands in for an ad SDK callback type that is only named (rewardedads.LoadState).
package com.google.android.gms.ads;

public interface LoadStateCallback {
}
