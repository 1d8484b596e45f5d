// Stands in for Play services' Api.AbstractClientBuilder (sign-in is not rebuilt).
package util;

public final class ClientFactory {
    public ClientFactory(int kind) {
    }
}
