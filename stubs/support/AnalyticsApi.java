// Stands in for the measurement SDK's internal scion API (behind AppMeasurementSdk).
package support;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    long getTimestamp();

    void logEvent(String origin, String name, Bundle bundle);

    String getAppInstanceId();

    List getConditionalUserProperties(String origin, String name);

    void setConditionalUserProperty(Bundle bundle);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    Map getUserProperties(String origin, String key, boolean global);

    void setUserProperty(String origin, String key, Bundle bundle);

    int getMaxUserProperties(String origin);

    void beginAdUnitExposure(String adUnit);

    void endAdUnitExposure(String adUnit);
}
