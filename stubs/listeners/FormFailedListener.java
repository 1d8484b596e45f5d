// Stands in for the User Messaging Platform's form-load failure listener.
package listeners;

public interface FormFailedListener {
    void onFormFailed(FormError error);
}
