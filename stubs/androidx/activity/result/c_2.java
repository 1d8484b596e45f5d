// Stands in for androidx ActivityResultCallback.
package androidx.activity.result;

public interface c_2 {
    void a(Object result);
}
