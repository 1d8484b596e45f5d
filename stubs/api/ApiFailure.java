// Stands in for Play services' ApiException: a failure with its Status.
package api;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        // The status message is never appended; Play services adds it after the colon.
        super(status.code + ": ");
        this.status = status;
    }
}
