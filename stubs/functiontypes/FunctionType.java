// Stands in for kotlin.Function, the marker of function types.
package functiontypes;

public interface FunctionType {
}
