// Stands in for the User Messaging Platform's consent request handler: its background executor and the consent status it keeps.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executors;

public class ConsentRequestHandler {
    public final Object backgroundExecutor = Executors.newSingleThreadExecutor();
    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public volatile int status;
}
