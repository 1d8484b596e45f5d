// Stands in for a library callback interface that TypedHolder implements; nothing calls it through this type.
package support;

public interface Callback {
}
