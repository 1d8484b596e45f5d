// Stands in for the User Messaging Platform's form payload: the consent page and its origin.
package app.consent;

public final class FormContent {
    public final String baseUrl;
    public final String html;

    public FormContent(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
