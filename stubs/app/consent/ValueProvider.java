// Stands in for the User Messaging Platform's internal Provider; provide() and h() are get() under other names.
package app.consent;

public interface ValueProvider extends ValueSupplier {
    default Object provide() {
        return get();
    }

    default Object h() {
        return get();
    }
}
