// Stands in for the User Messaging Platform's form loader handed to each consent form.
package app.consent;

public final class FormLoader {
    public final Object store;
    public final Object executor;

    public FormLoader(Object store, Object executor) {
        this.store = store;
        this.executor = executor;
    }
}
