/*
 * Adapts the AnalyticsApi calls onto one MeasurementService, the only state it holds. Writes
 * (events, user properties, conditional properties and ad unit exposure) are wrapped in task
 * objects and handed to the service's execute, with nothing returned to the caller. The string
 * lookups run through TaskWaiter.runAndWait with a fresh ResultCallback, and
 * ResultCallback.getResult reads the outcome as a String. The remaining reads call the service's
 * fetch methods directly and return their results as given.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.AdUnitExposureTask;
import com.google.android.gms.internal.measurement.ConditionalPropertyTask;
import com.google.android.gms.internal.measurement.EventLoggingTask;
import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.ResultCallback;
import com.google.android.gms.internal.measurement.UserPropertyTask;

import support.AnalyticsApi;
import sync.TaskWaiter;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements AnalyticsApi {

    /**
     * Core measurement service of the application
     */
    public final MeasurementService measurementService;

    public AnalyticsBridge(MeasurementService service) {
        measurementService = service;
    }

    @Override
    public final long getTimestamp() {
        return measurementService.currentTimestamp();
    }

    @Override
    public final void logEvent(final String origin, final String eventName, final Bundle bundle) {
        // Origin, name and bundle are passed to the task as given; the bridge does not read the
        // bundle.
        measurementService.execute(new EventLoggingTask(measurementService, origin, eventName, bundle, 1));
    }

    @Override
    public final String getAppInstanceId() {
        // A new ResultCallback is made on each call, so lookups never share one. This getter
        // passes 0 and 50L, while the screen name, screen class and app id getters pass 1, 2 and
        // 4, each with 500L.
        return (String) ResultCallback.getResult(TaskWaiter.runAndWait(measurementService, new ResultCallback(), 0, 50L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(final String packageName, final String eventName) {
        return measurementService.fetchConditionalUserProperties(packageName, eventName);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        // Unlike user properties, a conditional property carries everything in the bundle and has
        // no origin or key arguments.
        measurementService.execute(new ConditionalPropertyTask(measurementService, bundle, 0));
    }

    @Override
    public final String getCurrentScreenName() {
        // Same path as getAppInstanceId, differing only in the integer and wait value passed.
        return (String) ResultCallback.getResult(TaskWaiter.runAndWait(measurementService, new ResultCallback(), 1, 500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        return (String) ResultCallback.getResult(TaskWaiter.runAndWait(measurementService, new ResultCallback(), 2, 500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        return (String) ResultCallback.getResult(TaskWaiter.runAndWait(measurementService, new ResultCallback(), 4, 500L), String.class);
    }

    @Override
    public final Map getUserProperties(final String origin, final String key, final boolean global) {
        return measurementService.fetchUserProperties(origin, key, global);
    }

    @Override
    public final void setUserProperty(final String origin, final String key, final Bundle bundle) {
        // The trailing true is fixed for every user property set through this bridge.
        measurementService.execute(new UserPropertyTask(measurementService, origin, key, bundle, true));
    }

    @Override
    public final int getMaxUserProperties(String packageName) {
        return measurementService.fetchMaxUserProperties(packageName);
    }

    @Override
    public final void beginAdUnitExposure(String eventName) {
        // Begin and end build the same task type and differ only in the trailing 0 or 1.
        measurementService.execute(new AdUnitExposureTask(measurementService, eventName, 0));
    }

    @Override
    public final void endAdUnitExposure(String eventName) {
        // Passes 1 where beginAdUnitExposure passes 0, with the same event name.
        measurementService.execute(new AdUnitExposureTask(measurementService, eventName, 1));
    }

}
