// Stands in for kotlin.jvm.functions.Function1.
package functionarity;

import functiontypes.FunctionType;

public interface OneArgFunction extends FunctionType {
    Object invoke(Object p1);
}
