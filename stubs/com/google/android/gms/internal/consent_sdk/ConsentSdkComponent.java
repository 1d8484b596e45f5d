// Stands in for the User Messaging Platform's component, which holds the app's ConsentInformation.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;


public class ConsentSdkComponent {
    private static ConsentSdkComponent instance;
    public final ConsentSdkComponent component = this;
    private final ConsentInformationImpl consentInformation = new ConsentInformationImpl();

    public static synchronized ConsentSdkComponent getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentSdkComponent();
        }
        return instance;
    }

    public Object getConsentInformation() {
        return consentInformation;
    }
}
