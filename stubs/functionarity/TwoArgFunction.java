// Stands in for kotlin.jvm.functions.Function2.
package functionarity;

import functiontypes.FunctionType;

public interface TwoArgFunction extends FunctionType {
    Object invoke(Object p1, Object p2);
}
