/*
 * Plays three roles, depending on what its two fields hold. createBuilder treats input as a
 * ConsentComponent and target as FormContent, and wires the providers for a form component. get
 * treats input as a ValueProvider and wraps it in a new ConsentHolder. onFormLoaded treats input
 * as an Activity and target as a DismissCallback, and shows a loaded form in a full-screen dialog.
 * Each method casts the fields, so calling one on an instance built for another role fails with
 * ClassCastException. The one-argument constructor leaves target null, so createBuilder on such an
 * instance throws its "must be set" error.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import component.FormComponent;
import dismiss.DismissCallback;
import formfactory.ConsentFormFactory;
import libversion.TypedHolder;
import listeners.FormLoadedListener;

public final class ConsentFormLauncher implements FormLoadedListener, ValueSupplier {
    public final Object input;
    public Object target;

    public ConsentFormLauncher(Object input, Object target) {
        this.input = input;
        this.target = target;
    }

    /**
     * Wires the providers in dependency order: tracker, content, a LazyProvider placeholder,
     * client factory, web view provider and finally the form factory. The form factory is then fed
     * back into the placeholder, which lets the client factory take a form provider that doesn't
     * exist yet.
     */
    public final FormComponent createBuilder() {
        FormContent content = (FormContent) this.target;
        if (content != null) {
            ConsentComponent comp = (ConsentComponent) this.input;
            FormComponent builder = new FormComponent();
            builder.self = builder;
            builder.appComponent = comp;
            // This one tracker provider is passed to both the client factory and the form factory
            // below.
            ValueProvider trackerProvider = Providers.cached(new TypedHolder(10, builder.appComponent.applicationProvider));
            builder.trackerProvider = trackerProvider;
            if (content == null) {
                throw new NullPointerException("instance cannot be null");
            }
            InstanceProvider contentProvider = new InstanceProvider(content);
            builder.contentProvider = contentProvider;
            // The placeholder goes to the client factory before it has a target; calling its get
            // before the form provider is assigned below throws.
            LazyProvider lazyProvider = new LazyProvider();
            builder.lazyProvider = lazyProvider;
            ConsentComponent appComponent = builder.appComponent;
            ClientFactory clientFactory = new ClientFactory(appComponent.applicationProvider, trackerProvider, appComponent.settingsProvider, appComponent.module, lazyProvider, appComponent.executorProvider);
            builder.clientFactory = clientFactory;
            WebViewProvider webViewProvider = new WebViewProvider(trackerProvider, clientFactory);
            builder.webViewProvider = webViewProvider;
            ValueProvider formProvider = Providers.cached(new ConsentFormFactory(appComponent.applicationProvider, appComponent.storeProvider, trackerProvider, appComponent.executorProvider, contentProvider, webViewProvider));
            // The placeholder can be filled only once. A provider already present means it was
            // wired twice, which throws IllegalStateException.
            if (lazyProvider.provider == null) {
                lazyProvider.provider = formProvider;
                return builder;
            }
            throw new IllegalStateException();
        }
        // Reached only when target is null; the message names the missing FormContent type.
        StringBuilder sb = new StringBuilder();
        sb.append(FormContent.class.getCanonicalName());
        sb.append(" must be set");
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public final Object get() {
        ValueProvider valueProvider = (ValueProvider) this.input;
        // Checks that Flow's worker exists, then returns a fresh holder on every call; nothing is
        // cached here.
        ConsentUtils.checkNonNull(Flow.worker);
        return new ConsentHolder(valueProvider);
    }

    @Override
    public final void onFormLoaded(ConsentFormController consentFormController) {
        Activity activity = (Activity) this.input;
        DismissCallback dismissCallback = (DismissCallback) this.target;
        Flow.checkMainThread();
        // compareAndSet lets exactly one show go ahead. Every later call builds an error whose
        // text depends on privacyOptionsLoading and notifies the dismiss callback instead.
        if (!consentFormController.shownOnce.compareAndSet(false, true)) {
            String str = consentFormController.privacyOptionsLoading ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.";
            new ConsentError(str, 3).toFormError();
            dismissCallback.notifyDismissed();
            return;
        }
        // The lifecycle callbacks are registered and stored on the controller before the dialog
        // exists, so destroy can unregister them.
        FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(consentFormController, activity);
        consentFormController.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        consentFormController.lifecycleCallbacks.set(lifecycleCallbacks);
        consentFormController.activityTracker.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(consentFormController.webView);
        // With setCancelable(false), neither the back key nor a touch outside the dialog closes
        // it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // With no window the form is not shown, and the caller gets a dismissal, just as for a
        // repeated show.
        if (window == null) {
            new ConsentError("Activity with null windows is passed in.", 3).toFormError();
            dismissCallback.notifyDismissed();
            return;
        }
        // MATCH_PARENT both ways, so the window fills the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Requests hardware acceleration for the dialog window. The flag and the mask are equal,
        // so only that bit changes.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The dismiss callback is stored before show, so it is already in place once the dialog is
        // visible.
        consentFormController.dismissCallbacks.set(dismissCallback);
        dialog.show();
        // The dialog is recorded after show; destroy dismisses whatever is stored here.
        consentFormController.dialog = dialog;
        // Tells the page it is now presented, with an empty payload.
        consentFormController.webView.dispatchEvent("UMP_messagePresented", "");
    }

    /**
     * Constructor for the get role; target stays null.
     */
    public ConsentFormLauncher(ConsentComponent component) {
        this.input = component;
    }
}
