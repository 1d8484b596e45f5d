// Stands in for the User Messaging Platform's internal Provider interface.
package app.consent;

public interface ValueSupplier {
    Object get();

    default Object createAppHelper() {
        return get();
    }
}
