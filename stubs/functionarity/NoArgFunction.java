// Stands in for kotlin.jvm.functions.Function0.
package functionarity;

import functiontypes.FunctionType;

public interface NoArgFunction extends FunctionType {
    Object invoke();
}
