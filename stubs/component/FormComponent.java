// Stands in for the User Messaging Platform's per-form component.
package component;

import app.consent.ClientFactory;
import app.consent.ConsentComponent;
import app.consent.InstanceProvider;
import app.consent.LazyProvider;
import app.consent.ValueProvider;
import app.consent.WebViewProvider;

public final class FormComponent {
    public FormComponent self;
    public ConsentComponent appComponent;
    public ValueProvider trackerProvider;
    public InstanceProvider contentProvider;
    public LazyProvider lazyProvider;
    public ClientFactory clientFactory;
    public WebViewProvider webViewProvider;
}
