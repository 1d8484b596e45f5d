/*
 * Runs one of three background jobs chosen by taskKind, with four untyped arguments whose meaning
 * depends on that kind. Kind 0 looks up a transport backend for an event, decorates the event,
 * queues it on the event store and reports success or the error to a schedule callback. Kind 1
 * POSTs form-encoded data to a URL and hands the decoded body, or an error text, to the activity's
 * UI thread; failures advance a stored domain index. Any other kind measures an outbound delay for
 * a config and posts it on the UI thread unless the test was cancelled.
 */
package app.tasks;

import android.app.Activity;

import com.evrovex.lucky.utils.AppUtils;

import app.consent.ConsentUtils;
import app.home.ConnectionTest;
import app.home.HomeResultCallback;
import backends.EventBackend;
import callbacks.ScheduleCallback;
import core.CoreManager;
import delivery.DeliveryContext;
import encoding.FormEncoder;
import events.EventRecord;
import libv2ray.Libv2ray;
import persistence.EventStoreImpl;
import ping.DelayTask;
import request.CallbackTask;
import request.RequestCallback;
import request.RequestResult;
import store.EventStore;
import transport.TransportBackend;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Callers must pass arguments in the order and types that the matching case casts to. A mismatch
 * throws ClassCastException when run executes.
 */
public final class BackgroundTask implements Runnable {
    public final int taskKind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public BackgroundTask(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskKind) {
        this.taskKind = taskKind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        Object extra4 = this.fourthArg;
        Object extra3 = this.thirdArg;
        Object extra2 = this.secondArg;
        Object owner = this.firstArg;
        // Any value other than 0 or 1 falls through to the default delay test.
        switch (this.taskKind) {
            case 0:
                EventScheduler scheduler = (EventScheduler) owner;
                DeliveryContext transportContext = (DeliveryContext) extra2;
                ScheduleCallback action = (ScheduleCallback) extra3;
                EventRecord event = (EventRecord) extra4;
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    TransportBackend backend = scheduler.backendRegistry.getBackend(transportContext.backendName);
                    // An unregistered backend is reported to the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        String msg = String.format("Transport backend '%s' is not registered", transportContext.backendName);
                        logger.warning(msg);
                        action.onSchedule(new IllegalArgumentException(msg));
                    } else {
                        EventRecord result = ((EventBackend) backend).decorate(event);
                        EventStore store = scheduler.store;
                        // Storage is handed to the store as a SchedulerTask. onSchedule(null) is
                        // reported as soon as execute returns, not when that task completes.
                        SchedulerTask invoke = new SchedulerTask(scheduler, transportContext, result, 0);
                        EventStoreImpl storeImpl = (EventStoreImpl) store;
                        storeImpl.execute(invoke);
                        action.onSchedule(null);
                    }
                    break;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    action.onSchedule(e);
                    break;
                }
            case 1:
                String url = (String) owner;
                Map map = (Map) extra2;
                Activity activity = (Activity) extra3;
                RequestCallback readyCallback = (RequestCallback) extra4;
                StringBuilder sb = new StringBuilder();
                HttpURLConnection httpClient = null;
                try {
                    httpClient = (HttpURLConnection) new URL(url).openConnection();
                    // Connect and read each time out after 10 seconds, and a timeout lands in the
                    // catch below.
                    httpClient.setReadTimeout(10000);
                    httpClient.setConnectTimeout(10000);
                    httpClient.setRequestMethod("POST");
                    httpClient.setDoInput(true);
                    httpClient.setDoOutput(true);
                    httpClient.setRequestProperty("Cache-Control", "no-cache");
                    httpClient.setRequestProperty("Connection", "keep-alive");
                    httpClient.setRequestProperty("User-Agent",
                            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.15; rv:108.0) Gecko/1381234 Firefox/108.0");
                    httpClient.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                    httpClient.setRequestProperty("Accept", "*/*");
                    httpClient.setDefaultUseCaches(true);
                    httpClient.setUseCaches(true);
                    OutputStream outStream = httpClient.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outStream, StandardCharsets.UTF_8));
                    writer.write(FormEncoder.encode(map));

                    // The body is flushed and the streams closed before the response code is
                    // requested, so the whole form is sent first.
                    writer.flush();
                    writer.close();
                    outStream.close();

                    // Only HTTP 200 counts as success. Lines are joined without separators, then
                    // the joined text is decoded.
                    if (httpClient.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpClient.getInputStream()));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        reader.close();
                        sb = new StringBuilder(AppUtils.decodeResponse(sb.toString()));
                    } else {
                        // Move on to the next domain index, wrapping back to 0 after 3
                        int getDom_index = ConsentUtils.prefs.getInt("getDom_index", 0) + 1;
                        if (getDom_index > 3)
                            getDom_index = 0;
                        ConsentUtils.editor.putInt("getDom_index", getDom_index);
                        ConsentUtils.editor.apply();

                        // The callback then receives this literal text instead of a body.
                        sb = new StringBuilder("Request Error");
                    }

                } catch (Exception e) {
                    // An exception advances the index the same way: a stored 3 becomes 4, which is
                    // over 3, so 0 is saved.
                    int getDom_index = ConsentUtils.prefs.getInt("getDom_index", 0) + 1;
                    if (getDom_index > 3)
                        getDom_index = 0;
                    ConsentUtils.editor.putInt("getDom_index", getDom_index);
                    ConsentUtils.editor.apply();

                    // The exception text becomes the result, so the callback receives it as plain
                    // text just like a body.
                    sb = new StringBuilder(e.toString());
                } finally {
                    // Runs on every path, including after an exception, so the connection is
                    // released.
                    if (httpClient != null) httpClient.disconnect();
                }
                RequestResult readyResponse = new RequestResult(sb.toString());
                // The callback is posted through runOnUiThread and is never called from this
                // background thread.
                activity.runOnUiThread(new CallbackTask(readyCallback, readyResponse, 0));
                break;
            default:
                ConnectionTest readyTestResponse = (ConnectionTest) owner;
                String config = (String) extra2;
                Activity testActivity = (Activity) extra3;
                HomeResultCallback readyResult = (HomeResultCallback) extra4;
                try {
                    CoreManager.getInstance().getClass();
                    Long delay;
                    try {
                        // A failed measurement is recorded as -1 instead of aborting, so the
                        // callback still receives a value.
                        delay = Libv2ray.measureOutboundDelay(config);
                    } catch (Exception err) {
                        delay = -1L;
                    }

                    // Nothing is posted while the response's cancelled flag is set.
                    if (!readyTestResponse.cancelled) {
                        // DelayTask carries the delay, or -1 on failure, to the callback.
                        testActivity.runOnUiThread(new DelayTask(readyResult, delay));
                    }
                } catch (Exception e) {
                    if (!readyTestResponse.cancelled) {
                        // If anything else in the block throws, a RetryRunnable built with 11 and
                        // the callback is posted instead, under the same cancelled check.
                        testActivity.runOnUiThread(new RetryRunnable(11, readyResult));
                    }
                }
                break;
        }
    }
}
