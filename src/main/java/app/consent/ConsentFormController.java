/*
 * Holds the state of one consent form. loadForm builds a web view from the component provider,
 * loads the form HTML into it and stores the success and failure listeners as one pair. destroy
 * tears down the dialog, the tracked activity and the lifecycle callbacks that showing the form
 * sets up. The atomic fields are shared with the code that shows the form: shownOnce blocks a
 * second show, and the three references hold listeners set at different stages. loadForm must run
 * before the form is shown, because showing uses webView.
 */
package app.consent;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;

import androidx.activity.MergedLibraryRunnable;

import client.FormClient;
import listeners.FormFailedListener;
import listeners.FormLoadedListener;
import webclient.FormWebViewClient;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormController {
    public final AtomicBoolean shownOnce = new AtomicBoolean();
    public final AtomicReference callbacks = new AtomicReference<>();
    public final AtomicReference dismissCallbacks = new AtomicReference<>();
    public final AtomicReference lifecycleCallbacks = new AtomicReference<>();
    public final Application application;
    public final ActivityTracker activityTracker;
    public final FormLoader loader;
    public final FormContent formData;
    public final ValueProvider componentProvider;
    /**
     * Chooses which error message a repeated show reports.
     */
    public boolean privacyOptionsLoading = false;
    public ConsentWebView webView;
    public Dialog dialog;

    public ConsentFormController(Application application, ActivityTracker activityTracker, FormLoader loader, FormContent formData, ValueProvider componentProvider) {
        this.application = application;
        this.activityTracker = activityTracker;
        this.loader = loader;
        this.formData = formData;
        this.componentProvider = componentProvider;
    }

    public final void loadForm(FormLoadedListener successListener, FormFailedListener failureListener) {
        // componentProvider is cast to WebViewProvider, so the provider passed in must be one. The
        // tracker comes from its trackerProvider, not from the activityTracker field.
        ActivityTracker activityTracker = (ActivityTracker) ((WebViewProvider) this.componentProvider).trackerProvider.get();
        Handler handler = Flow.mainHandler;
        // Throws NullPointerException at once if no handler is available.
        ConsentUtils.checkNonNull(handler);
        FormClient client = ((WebViewProvider) this.componentProvider).clientProvider.get();
        ConsentWebView formView = new ConsentWebView(activityTracker, handler, client);
        this.webView = formView;
        // A transparent background lets only the form's own content show.
        formView.setBackgroundColor(Color.TRANSPARENT);
        // Enables JavaScript so the loaded HTML can run its scripts.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new FormWebViewClient(this.webView));
        // The listeners are stored before loading begins, so they are in place by the time any
        // load result is reported.
        this.callbacks.set(new LoaderPair(successListener, failureListener));
        FormContent content = this.formData;
        // The HTML is loaded against the form's base URL, so relative references in it resolve
        // against that URL. No history URL is passed.
        this.webView.loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "UTF-8", null);
        // Schedules a task holding this controller on the same handler, to run 10000 ms (10 s)
        // after the load starts, whether or not the load has finished.
        handler.postDelayed(new MergedLibraryRunnable(24, this), 10000);
    }
    public final void destroy() {
        // Dismisses the dialog only if one was shown, then clears the field so a second destroy
        // skips this step.
        Dialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
            this.dialog = null;
        }
        this.activityTracker.activity = null;
        // getAndSet(null) takes the callbacks out atomically, so they are unregistered at most
        // once even if destroy runs again.
        FormLifecycleCallbacks registered = (FormLifecycleCallbacks) this.lifecycleCallbacks.getAndSet(null);
        if(registered != null){
            // Unregisters through the application held by the callbacks' own controller.
            registered.controller.application.unregisterActivityLifecycleCallbacks(registered);
        }
    }
}
