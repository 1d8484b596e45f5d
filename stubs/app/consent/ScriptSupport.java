// Stands in for the User Messaging Platform's cache of whether evaluateJavascript works.
package app.consent;

public final class ScriptSupport {
    public static Boolean evaluateSupported;
}
