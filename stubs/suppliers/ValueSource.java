// Stands in for Guava's Supplier.
package suppliers;

public interface ValueSource {
    Object get();
}
