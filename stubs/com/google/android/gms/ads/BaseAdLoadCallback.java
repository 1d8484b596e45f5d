// Stands in for the ad SDK's load-callback base type.
package com.google.android.gms.ads;

public abstract class BaseAdLoadCallback {
}
