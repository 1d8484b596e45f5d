/*
 * Robolectric tests for the consent pieces. A controller loads HTML into a WebView and reports
 * either ready or a timeout. A launcher shows the form once and unregisters on destroy. A task
 * stores the loaded form or runs JavaScript. A holder builds scheduler settings and routes app-set
 * task failures by status code. Load results go into the events list, which JUnit's fresh instance
 * per test starts empty.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import api.ApiFailure;
import appset.AppSetClient;
import com.google.android.gms.common.api.Status;
import component.FormComponent;
import libversion.TypedHolder;
import priority.EventPriority;
import scheduling.PriorityConfig;
import scheduling.ScheduleFlag;
import scheduling.SchedulerSettings;
import taskutil.TaskHelper;
import tasks.PendingTask;
import tasks.PendingTaskImpl;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    /**
     * Gets the controller through the form component's lazy provider, then starts loading. Success
     * adds the controller itself and failure adds the error message, so within one test events[0]
     * and events[1] can be compared.
     */
    private ConsentFormController loadedForm() {
        ConsentComponent component = new ConsentComponent(new InstanceProvider(app), null, null, Flow.worker, null);
        FormComponent form = new ConsentFormLauncher(component, new FormContent("https://consent.test/", "<p>form</p>")).createBuilder();
        ConsentFormController controller = (ConsentFormController) form.lazyProvider.get();
        assertSame(form.trackerProvider.get(), controller.activityTracker);
        controller.loadForm(events::add, error -> events.add(error.message));
        return controller;
    }

    @Test
    public void controllerLoadsItsPageAndTimesOut() {
        ConsentFormController controller = loadedForm();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(controller.webView).getLastLoadDataWithBaseURL();
        assertEquals("https://consent.test/", page.baseUrl);
        assertEquals("<p>form</p>", page.data);
        // Simulates the page's ready message through the WebView client.
        controller.webView.client.handleMessage("consent://formReady");
        assertEquals(List.of(controller), events);

        // A second load with no ready message. Ten seconds of looper time bring the timeout, whose
        // message lands at index 1.
        controller.loadForm(events::add, error -> events.add(error.message));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Web view timed out.", events.get(1));
    }

    @Test
    public void launcherShowsTheFormOnceAndDestroyUnregisters() {
        ConsentFormController controller = loadedForm();
        ActivityController<Activity> activityController = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = activityController.get();
        int[] dismissed = {0};
        new ConsentFormLauncher(activity, (dismiss.DismissCallback) () -> dismissed[0]++).onFormLoaded(controller);
        assertTrue(controller.dialog.isShowing());
        assertSame(activity, controller.activityTracker.activity);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the last evaluated script must contain UMP_messagePresented.
        assertTrue(shadowOf(controller.webView).getLastEvaluatedJavascript().contains("UMP_messagePresented"));

        // A second launch of the form that is already shown calls dismiss once instead of showing
        // it again.
        new ConsentFormLauncher(activity, (dismiss.DismissCallback) () -> dismissed[0]++).onFormLoaded(controller);
        assertEquals(1, dismissed[0]);

        // destroy clears the dialog and the tracked activity, so destroying the activity
        // afterwards adds no further dismiss call.
        controller.destroy();
        assertNull(controller.dialog);
        assertNull(controller.activityTracker.activity);
        activityController.destroy();
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void consentTaskStoresTheFormAndRunsScriptsBothWays() {
        ConsentFormController controller = loadedForm();
        ConsentHolder holder = new ConsentHolder(null);
        // Kind 0 stores the form in the holder once it is ready, and kind 1 runs a script on the
        // view.
        new ConsentTask(holder, 0, controller).run();
        controller.webView.client.handleMessage("consent://formReady");
        assertSame(controller, holder.showResult.get());

        ConsentWebView view = controller.webView;
        // With evaluateSupported null, the script goes through evaluateJavascript. With FALSE, it
        // is loaded as a javascript: URL. The flag is reset to null at the end so other tests see
        // the default.
        ScriptSupport.evaluateSupported = null;
        new ConsentTask(view, 1, "a()").run();
        assertEquals("a()", shadowOf(view).getLastEvaluatedJavascript());
        ScriptSupport.evaluateSupported = Boolean.FALSE;
        new ConsentTask(view, 1, "b()").run();
        assertEquals("javascript:b()", shadowOf(view).getLastLoadedUrl());
        ScriptSupport.evaluateSupported = null;
    }

    @Test
    public void holderBuildsSchedulerSettingsAndNeedsAClock() {
        clock.TimeSource clock = System::currentTimeMillis;
        SchedulerSettings settings = (SchedulerSettings) new TypedHolder(0, new InstanceProvider(clock)).get();
        assertSame(clock, settings.clock);
        // HIGHEST priority must get a 1000 ms delta, and VERY_LOW must carry the DEVICE_IDLE flag.
        assertEquals(1000L, ((PriorityConfig) settings.values.get(EventPriority.HIGHEST)).delta);
        assertEquals(Set.of(ScheduleFlag.DEVICE_IDLE), ((PriorityConfig) settings.values.get(EventPriority.VERY_LOW)).flags);
        // Without a clock, get() throws a NullPointerException that names the missing property.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new TypedHolder(0, new InstanceProvider(null)).get());
        assertEquals("missing required property: clock", e.getMessage());
    }

    @Test
    public void holderContinuesAppSetTasksByStatus() {
        TypedHolder holder = new TypedHolder(0, new AppSetClient(app, new AppSetClient(app, null)));
        PendingTask done = new PendingTaskImpl("id", null, false);
        // A successful task passes through as the same object.
        assertSame(done, holder.then(done));
        PendingTaskImpl fallback = (PendingTaskImpl) holder.then(TaskHelper.forFailure(new ApiFailure(new Status(1, 43001, null, null, null))));
        // Failures with status 43001 and 17 must lead to tasks with equal results.
        assertEquals(fallback.result, ((PendingTaskImpl) holder.then(TaskHelper.forFailure(new ApiFailure(new Status(1, 17, null, null, null))))).result);
        // Status 15 becomes a failure whose message mentions a timeout, and status 8 passes
        // through unchanged.
        assertTrue(((PendingTask) holder.then(TaskHelper.forFailure(new ApiFailure(new Status(1, 15, null, null, null))))).getError().getMessage().contains("timed out"));
        PendingTask other = TaskHelper.forFailure(new ApiFailure(new Status(1, 8, null, null, null)));
        assertSame(other, holder.then(other));
    }
}
