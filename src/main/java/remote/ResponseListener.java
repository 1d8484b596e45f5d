/*
 * Callback that takes a success flag and an untyped result object.
 */
package remote;

public interface ResponseListener {
    void onResponse(boolean success, Object result);
}
