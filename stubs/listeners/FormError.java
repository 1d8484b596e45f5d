// Stands in for the User Messaging Platform's FormError.
package listeners;

public final class FormError {
    public final String message;

    /**
     * The code is dropped here, while the UMP FormError keeps it for getErrorCode().
     */
    public FormError(int code, String message) {
        this.message = message;
    }
}
