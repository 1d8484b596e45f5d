// Stands in for Firebase's component container (also support.DependencyContainer; the Play Core role adds its own fields): components by qualified type, a null qualifier for unqualified ones.
package com.google.firebase.components;

import support.DependencyContainer;

import java.util.HashMap;
import java.util.Map;

public class ComponentContainer implements DependencyContainer {
    public final Map components = new HashMap();
    public Object appUpdateManagerProvider;

    public Object getQualified(Qualified qualified) {
        return components.get(qualified);
    }

    @Override
    public Object get(Class type) {
        return getQualified(new Qualified(null, type));
    }
}
