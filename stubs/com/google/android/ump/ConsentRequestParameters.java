// Stands in for the User Messaging Platform's ConsentRequestParameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
    public Object adMobAppId;
    public Object consentDebugSettings;
}
