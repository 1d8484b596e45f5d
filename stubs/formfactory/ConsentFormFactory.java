// Stands in for the User Messaging Platform's consent form factory.
package formfactory;

import android.app.Application;

import app.consent.ActivityTracker;
import app.consent.ConsentFormController;
import app.consent.FormContent;
import app.consent.FormLoader;
import app.consent.InstanceProvider;
import app.consent.ValueProvider;
import app.consent.ValueSupplier;
import app.consent.WebViewProvider;

public final class ConsentFormFactory implements ValueSupplier {
    public final ValueProvider applicationProvider;
    public final Object storeProvider;
    public final ValueProvider trackerProvider;
    public final Object executorProvider;
    public final InstanceProvider contentProvider;
    public final WebViewProvider webViewProvider;

    public ConsentFormFactory(ValueProvider applicationProvider, Object storeProvider, ValueProvider trackerProvider, Object executorProvider, InstanceProvider contentProvider, WebViewProvider webViewProvider) {
        this.applicationProvider = applicationProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
        this.executorProvider = executorProvider;
        this.contentProvider = contentProvider;
        this.webViewProvider = webViewProvider;
    }

    @Override
    public Object get() {
        return new ConsentFormController((Application) applicationProvider.get(), (ActivityTracker) trackerProvider.get(), new FormLoader(storeProvider, executorProvider), (FormContent) contentProvider.get(), webViewProvider);
    }
}
