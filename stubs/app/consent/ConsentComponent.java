// Stands in for the User Messaging Platform's root component: the app-wide providers a form is built from.
package app.consent;

public final class ConsentComponent {
    public final ValueProvider applicationProvider;
    public final Object settingsProvider;
    public final Object module;
    public final Object executorProvider;
    public final Object storeProvider;

    public ConsentComponent(ValueProvider applicationProvider, Object settingsProvider, Object module, Object executorProvider, Object storeProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.module = module;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
    }
}
