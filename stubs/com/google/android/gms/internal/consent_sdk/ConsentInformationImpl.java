// Stands in for the User Messaging Platform's ConsentInformation.
package com.google.android.gms.internal.consent_sdk;


public class ConsentInformationImpl {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentRequestHandler requestHandler = new ConsentRequestHandler();

    public boolean canRequestAds() {
        return requestHandler.status == 1 || requestHandler.status == 3;
    }
}
