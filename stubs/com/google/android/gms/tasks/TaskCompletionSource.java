// Stands in for Play services' TaskCompletionSource.
package com.google.android.gms.tasks;

import app.ads.AdPlacementLoader;

public class TaskCompletionSource {
    public final AdPlacementLoader task = new AdPlacementLoader(0);
}
