/*
 * Client callbacks for a completed connection and for a sign-in result.
 */
package signin;

import api.ApiClient;

import signinimpl.SignInResultCallbacks;

public interface Callbacks extends ApiClient {
    void onConnected();

    void onResult(SignInResultCallbacks callbacks);
}
