// Stands in for Firebase components' OptionalProvider: empty until a provider is set, then hands it to the waiting handler.
package components;

import providers.ProviderHandler;
import providers.ValueProvider;

public class LateProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public ProviderHandler handler;

    public LateProvider(ProviderHandler handler) {
        this.handler = handler;
    }
}
