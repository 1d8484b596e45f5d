// Stands in for the User Messaging Platform's form message handler: acts on the page's consent:// messages.
package client;

import android.net.Uri;

import app.consent.ConsentFormController;
import app.consent.LazyProvider;
import dismiss.DismissCallback;
import listeners.FormLoadedListener;

public final class FormClient {
    public final LazyProvider formProvider;

    public FormClient(LazyProvider formProvider) {
        this.formProvider = formProvider;
    }

    public boolean handleMessage(String url) {
        Uri uri = Uri.parse(url);
        if (!"consent".equals(uri.getScheme())) {
            return false;
        }
        ConsentFormController controller = (ConsentFormController) formProvider.get();
        String action = uri.getHost();
        if ("formReady".equals(action)) {
            Object listener = controller.callbacks.getAndSet(null);
            if (listener != null) {
                ((FormLoadedListener) listener).onFormLoaded(controller);
            }
        } else if ("dismiss".equals(action)) {
            controller.destroy();
            DismissCallback callback = (DismissCallback) controller.dismissCallbacks.getAndSet(null);
            if (callback != null) {
                callback.notifyDismissed();
            }
        }
        return true;
    }
}
