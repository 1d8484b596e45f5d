/*
 * Receives the RequestResult when CallbackTask runs on the UI thread.
 */
package request;

public interface RequestCallback {
    void onResult(RequestResult result);
}
