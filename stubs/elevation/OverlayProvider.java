// Stands in for Material's ElevationOverlayProvider (whether the theme lays an overlay on elevated surfaces).
package elevation;

public class OverlayProvider {
    public final boolean enabled;

    public OverlayProvider(boolean enabled) {
        this.enabled = enabled;
    }
}
