/*
 * Combines a success listener and a failure listener into one object, so both fit in a single
 * reference. Each callback is forwarded unchanged to the matching listener.
 */
package app.consent;

import listeners.FormError;
import listeners.FormFailedListener;
import listeners.FormLoadedListener;

public final class LoaderPair implements FormLoadedListener, FormFailedListener {
    public final FormLoadedListener first;
    public final FormFailedListener second;

    public LoaderPair(FormLoadedListener first, FormFailedListener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFormFailed(FormError error) {
        this.second.onFormFailed(error);
    }

    @Override
    public final void onFormLoaded(ConsentFormController consentFormController) {
        this.first.onFormLoaded(consentFormController);
    }
}
