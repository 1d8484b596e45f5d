// Stands in for Remote Config's ConfigGetParameterHandler: the active value for a key, or "".
package configstore;

import java.util.Map;

public class ParameterResolver {
    private final Map<String, String> active;

    public ParameterResolver(Map<String, String> active) {
        this.active = active;
    }

    /**
     * Unlike Remote Config, which falls back to default values, this stub reads active values
     * only.
     */
    public String resolveString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
