/*
 * A Runnable whose behavior is chosen by type. Type 0 starts loading a form controller, stores its
 * success in the holder and logs any failure. Any other value runs a script in a web view. Script
 * running checks once per process whether evaluateJavascript works, caches the answer in
 * ScriptSupport and falls back to a javascript: URL when it doesn't.
 */
package app.consent;

import handlers.StoringLoadListener;

public final class ConsentTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ConsentTask(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0:
                ConsentHolder holder = (ConsentHolder) this.target;
                ConsentFormController controller = (ConsentFormController) argument;
                // On success the result lands in holder.showResult, not loadResult; failures are
                // only logged.
                controller.loadForm(new StoringLoadListener(holder.showResult), LoadErrorLogger.INSTANCE);
                return;
            default:
                ConsentWebView webView = (ConsentWebView) this.target;
                String script = (String) argument;
                boolean booleanValue;
                // Probe once whether evaluateJavascript is usable on this device.
                synchronized (ScriptSupport.class) {
                    if (ScriptSupport.evaluateSupported == null) {
                        try {
                            // The check runs an empty function. An IllegalStateException marks the
                            // method as unusable, and the answer is cached for every later task.
                            webView.evaluateJavascript("(function(){})()", null);
                            ScriptSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException unused) {
                            ScriptSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    booleanValue = ScriptSupport.evaluateSupported;
                }
                if (booleanValue) {
                    webView.evaluateJavascript(script, null);
                    return;
                } else {
                    // Fallback: the script runs by loading it as a URL. For the script "f()" the
                    // URL is "javascript:f()".
                    webView.loadUrl("javascript:".concat(script));
                    return;
                }
        }
    }
}
