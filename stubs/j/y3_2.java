// Stands in for Firebase's component container (also support.DependencyContainer; the Play Core role adds its own fields): components by qualified type, a null qualifier for unqualified ones.
package j;

import java.util.HashMap;
import java.util.Map;

import k7.s_2;
import support.DependencyContainer;

public class y3_2 implements DependencyContainer {
    public final Map components = new HashMap();
    public Object D;

    public Object d(s_2 qualified) {
        return components.get(qualified);
    }

    @Override
    public Object get(Class type) {
        return d(new s_2(null, type));
    }
}
