package request;

/** Hands a request's result to its callback; BackgroundTask runs it on the UI thread. */
public final class CallbackTask implements Runnable {
    private final RequestCallback callback;
    private final RequestResult result;

    public CallbackTask(RequestCallback callback, RequestResult result, int kind) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
