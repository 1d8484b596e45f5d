// Stands in for Play services' Api.ApiOptions marker interface.
package api;

public interface ClientOptions {
}
