// Stands in for the User Messaging Platform's ConsentInformation listener types.
package com.google.android.ump;

import listeners.FormError;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
