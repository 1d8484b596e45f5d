// Stands in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks.
package gmsclient;

import connection.ResolutionResult;

public interface BindingCallbacks {
    void onBindingReport(ResolutionResult result);
}
