// Stands in for a static map of androidx.core's ViewCompat.
package viewsupport;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static WeakHashMap views = null;
}
