// Stands in for kotlin.jvm.internal.Ref.ObjectRef holding a throwable.
package errors;

public class ErrorBox {
    public Throwable throwable;
}
