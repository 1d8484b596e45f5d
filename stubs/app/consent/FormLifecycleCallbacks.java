// Stands in for the User Messaging Platform's lifecycle watcher: closes the form when its activity is destroyed.
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import dismiss.DismissCallback;

/**
 * Only destruction of the tracked activity matters: it destroys the controller, then takes and
 * clears the dismiss callback so it is notified at most once.
 */
public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormController controller;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentFormController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            controller.destroy();
            DismissCallback callback = (DismissCallback) controller.dismissCallbacks.getAndSet(null);
            if (callback != null) {
                callback.notifyDismissed();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
