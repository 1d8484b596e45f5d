/*
 * Holds a shared ClientFactory. Loading the class also constructs profile and email Scope objects
 * and then discards them.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import util.ClientFactory;

public abstract class Scopes {
    public static final ClientFactory helper = new ClientFactory(2);

    static {
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
