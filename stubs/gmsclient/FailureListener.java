// Stands in for Play services' BaseOnConnectionFailedListener.
package gmsclient;

import connection.ResolutionResult;

public interface FailureListener {
    void onConnectionFailed(ResolutionResult result);
}
