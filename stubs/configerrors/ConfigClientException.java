// Stands in for FirebaseRemoteConfigClientException.
package configerrors;

public class ConfigClientException extends Exception {
    public ConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
