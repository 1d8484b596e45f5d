// Stands in for Firebase components' LazySet: providers are collected until values is filled.
package components;

import java.util.HashSet;
import java.util.Set;

public class LazyValueSet {
    public Set values;
    public final Set providers = new HashSet();
}
