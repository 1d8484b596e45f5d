// Stands in for Firebase common's registrar: its value sanitiser for user-agent entries.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
