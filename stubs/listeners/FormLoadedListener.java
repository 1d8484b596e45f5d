// Stands in for the User Messaging Platform's form-load success listener.
package listeners;

import app.consent.ConsentFormController;

public interface FormLoadedListener {
    void onFormLoaded(ConsentFormController controller);
}
