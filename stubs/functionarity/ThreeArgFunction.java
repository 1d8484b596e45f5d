// Stands in for kotlin.jvm.functions.Function3.
package functionarity;

import functiontypes.FunctionType;

public interface ThreeArgFunction extends FunctionType {
    Object invoke(Object p1, Object p2, Object p3);
}
