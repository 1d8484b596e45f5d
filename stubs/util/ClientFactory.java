// Stands in for Play services' Api.AbstractClientBuilder (sign-in is not rebuilt); kind tags the merged builder.
package util;

public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
