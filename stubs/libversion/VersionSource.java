// Stands in for Firebase's LibraryVersionComponent.VersionExtractor.
package libversion;

/**
 * This declares no method, unlike Firebase's VersionExtractor, which has extract(context).
 */
public interface VersionSource {
}
