// Stands in for the User Messaging Platform's preloading listener: keeps the loaded form.
package handlers;

import java.util.concurrent.atomic.AtomicReference;

import app.consent.ConsentFormController;
import listeners.FormLoadedListener;

public final class StoringLoadListener implements FormLoadedListener {
    public final AtomicReference ref;

    public StoringLoadListener(AtomicReference ref) {
        this.ref = ref;
    }

    @Override
    public void onFormLoaded(ConsentFormController controller) {
        ref.set(controller);
    }
}
