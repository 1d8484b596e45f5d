// Stands in for Play services' Api.Client marker interface.
package api;

public interface ApiClient {
}
