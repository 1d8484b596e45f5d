// Stands in for FirebaseCommonRegistrar's version extractors: type selects the value (11 target SDK, 12 min SDK, 13 device kind, else installer).
package platform;

import libversion.VersionSource;

public class PlatformExtractor implements VersionSource {
    public final int type;

    public PlatformExtractor(int type) {
        this.type = type;
    }
}
