// Stands in for the User Messaging Platform's factory of the form's message handler.
package app.consent;

import client.FormClient;

public final class ClientFactory implements ValueProvider {
    public final LazyProvider formProvider;

    public ClientFactory(Object applicationProvider, ValueProvider trackerProvider, Object settingsProvider, Object module, LazyProvider formProvider, Object executorProvider) {
        this.formProvider = formProvider;
    }

    @Override
    public FormClient get() {
        return new FormClient(formProvider);
    }
}
