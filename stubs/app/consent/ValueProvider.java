// Stands in for the User Messaging Platform's internal Provider; provide() is get() under another name.
package app.consent;

public interface ValueProvider extends ValueSupplier {
    default Object provide() {
        return get();
    }
}
