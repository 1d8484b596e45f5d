// Stands in for the User Messaging Platform's context wrapper that remembers the activity showing the form.
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

public class ActivityTracker extends ContextWrapper {
    public Activity activity;

    public ActivityTracker(Application application) {
        super(application);
    }

    @Override
    public void startActivity(Intent intent) {
        Activity current = activity;
        if (current != null) {
            current.startActivity(intent);
        } else {
            super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
