// Stands in for library Runnables the obfuscator merged into one class: kind 24 is the consent form's load timeout, kind 28 the measurement triggers task.
package androidx.activity;

public final class MergedLibraryRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MergedLibraryRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24:
                Object listener = ((app.consent.ConsentFormController) target).callbacks.getAndSet(null);
                if (listener != null) {
                    ((listeners.FormFailedListener) listener).onFormFailed(new app.consent.ConsentError("Web view timed out.", 4).toFormError());
                }
                break;
            case 28:
                ((measurement.MeasurementHost) target).triggerRuns++;
                break;
            default:
                break;
        }
    }
}
