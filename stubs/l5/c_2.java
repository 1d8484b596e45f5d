// Stands in for the User Messaging Platform's component, which holds the app's ConsentInformation.
package l5;

import android.content.Context;

import app.consent.y0_2;

public class c_2 {
    private static c_2 instance;
    public final c_2 h = this;
    private final y0_2 consentInformation = new y0_2();

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public Object h() {
        return consentInformation;
    }
}
