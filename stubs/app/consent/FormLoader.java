// Stands in for the User Messaging Platform's form loader handed to each consent form.
package app.consent;

public final class FormLoader {
    public FormLoader(Object store, Object executor) {
    }
}
