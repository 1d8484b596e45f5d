// Stands in for the User Messaging Platform's web view factory.
package app.consent;

/**
 * Each get builds a new web view from the tracker, the main handler and a new client.
 */
public final class WebViewProvider implements ValueProvider {
    public final ValueProvider trackerProvider;
    public final ClientFactory clientProvider;

    public WebViewProvider(ValueProvider trackerProvider, ClientFactory clientProvider) {
        this.trackerProvider = trackerProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        return new ConsentWebView((ActivityTracker) trackerProvider.get(), Flow.mainHandler, clientProvider.get());
    }
}
