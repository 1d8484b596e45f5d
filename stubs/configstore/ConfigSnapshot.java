// Stands in for Remote Config's ConfigContainer: the rollouts metadata and template version.
package configstore;

import org.json.JSONArray;

public class ConfigSnapshot {
    public final JSONArray rollouts;
    public final long templateVersion;

    public ConfigSnapshot(JSONArray rollouts, long templateVersion) {
        this.rollouts = rollouts;
        this.templateVersion = templateVersion;
    }
}
