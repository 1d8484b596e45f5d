// Stands in for Crashlytics' RolloutAssignmentList: at most 128 entries, replaced only when they change.
package metadata;

import java.util.ArrayList;
import java.util.List;

public class RolloutEntryList {
    private List list = new ArrayList();

    public synchronized boolean replace(List entries) {
        List capped = new ArrayList(entries.subList(0, Math.min(128, entries.size())));
        if (capped.equals(list)) {
            return false;
        }
        list = capped;
        return true;
    }

    public synchronized List toList() {
        return new ArrayList(list);
    }
}
