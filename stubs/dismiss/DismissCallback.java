// Stands in for the User Messaging Platform's form-dismissed listener.
package dismiss;

public interface DismissCallback {
    void notifyDismissed();
}
