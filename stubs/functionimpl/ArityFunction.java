// Stands in for kotlin.jvm.internal.FunctionBase, a function that tells its arity.
package functionimpl;

public interface ArityFunction extends functiontypes.FunctionType {
    int arity();
}
