/*
 * Packs many unrelated callback roles into one class. The int type picks the role and value holds
 * the object that role works on. Each method casts value to the type it expects, so using it under
 * another role throws ClassCastException. Roles include scheduler-settings and app-helper
 * suppliers, a ContentInfo wrapper, client binding reports, rollout parsing, drawer and
 * swipe-dismiss view commands, window-insets handling, ad and dialog handling for a home fragment,
 * app set ID task fallback, timing reports, event forwarding, a locked set snapshot and listener
 * registration. Among the methods, only get, perform and toString read type; the rest rely on the
 * caller pairing type and value correctly.
 */
package libversion;

import android.app.Application;
import android.content.ClipData;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.measurement.EventListenerProxy;
import com.google.android.gms.internal.measurement.EventListenerTask;
import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.MergedLibraryDelegate;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import accessibility.ViewCommand;
import addtime.AddTimeDialog;
import analytics.EventConnectorImpl;
import api.ApiFailure;
import app.consent.ActivityTracker;
import app.consent.InstanceProvider;
import app.consent.ValueProvider;
import app.consent.ValueSupplier;
import app.home.DelayedAction;
import app.home.HomeFragment;
import app.ui.ConfigBuilder;
import appset.AppSetClient;
import clock.TimeSource;
import configerrors.ConfigClientException;
import configstore.ConfigSnapshot;
import configstore.ParameterResolver;
import connection.ResolutionResult;
import crash.EventReceiver;
import dialogs.ActionDialog;
import eventcallbacks.EventCallback;
import gmsclient.BaseClient;
import gmsclient.BindingCallbacks;
import gmsclient.FailureListener;
import graphics.InsetValues;
import navigation.InsetsFrameLayout;
import navigation.NavMenuPresenter;
import priority.EventPriority;
import reporting.ResultReporter;
import rewardedads.AdResultListener;
import rollouts.RolloutBuilder;
import rollouts.RolloutSet;
import scheduling.PriorityConfig;
import scheduling.ScheduleFlag;
import scheduling.SchedulerSettings;
import support.Callback;
import swipe.DismissCallback;
import sync.LockHolder;
import tasks.PendingTask;
import tasks.PendingTaskImpl;
import tasks.TaskContinuation;
import taskutil.TaskHelper;
import viewsupport.ContentInfoSource;
import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.InsetsWrapper;
import viewsupport.ViewApi16;
import viewsupport.ViewApi17;
import viewsupport.ViewUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedHolder implements Callback, ContentInfoSource, ViewCommand, ResultReporter, rv0, BindingCallbacks, TaskContinuation, ValueSupplier, InsetsListener, EventReceiver, AdResultListener {
    /**
     * Static slot for one shared holder, starting as null. Because it is volatile, a write from
     * one thread is visible to readers on other threads.
     */
    public static volatile TypedHolder sharedInstance = null;
    // Selects which of the roles this holder plays; the shared methods branch on it.
    public final int type;
    /**
     * Set once by each constructor. The int-only constructor fills it with an ArrayDeque for type
     * 1, null for type 15, and an empty HashSet for any other type.
     */
    public final Object value;

    public TypedHolder(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    /**
     * snapshot and LibraryVersions.format need a Set here, which the default branch supplies. Type
     * 1's ArrayDeque is not a Set.
     */
    public TypedHolder(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.value = new ArrayDeque();
                return;
            case 15:
                this.value = null;
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * Wraps a ContentInfo as type 3, the only type that toString renders specially. requireNonNull
     * rejects a null argument before it is stored.
     */
    public TypedHolder(ContentInfo info) {
        this.type = 3;
        Objects.requireNonNull(info);
        this.value = info;
    }

    /**
     * Type 10 yields the app helper. Other types build scheduler settings per priority: DEFAULT waits 30000 ms (30 s), HIGHEST 1000 ms,
     * VERY_LOW 86400000 ms (24 h), and all three have a 24 h maximum delay.
     */
    @Override
    public final Object get() {
        if (this.type == 10) {
            return createAppHelper();
        }
        // For types other than 10, value must be an InstanceProvider whose get returns the
        // TimeSource clock. A null clock is rejected further down with a NullPointerException.
        TimeSource clock = (TimeSource) ((InstanceProvider) this.value).get();
        MergedLibraryDelegate builder = new MergedLibraryDelegate(22);

        EventPriority defaultPriority = EventPriority.DEFAULT;
        ConfigBuilder defaultBuilder = new ConfigBuilder(17);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            defaultBuilder.flags = emptySet;
            defaultBuilder.delta = 30000L;
            defaultBuilder.maxAllowedDelay = 86400000L;
            PriorityConfig defaultConfig = defaultBuilder.build();
            ((Map) builder.cardViewOrConfigs).put(defaultPriority, defaultConfig);

            EventPriority highestPriority = EventPriority.HIGHEST;
            ConfigBuilder highestBuilder = new ConfigBuilder(17);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                highestBuilder.flags = emptySet2;
                highestBuilder.delta = 1000L;
                highestBuilder.maxAllowedDelay = 86400000L;
                PriorityConfig highestConfig = highestBuilder.build();
                ((Map) builder.cardViewOrConfigs).put(highestPriority, highestConfig);

                EventPriority veryLowPriority = EventPriority.VERY_LOW;
                ConfigBuilder veryLowBuilder = new ConfigBuilder(17);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    veryLowBuilder.flags = emptySet3;
                    veryLowBuilder.delta = 86400000L;
                    veryLowBuilder.maxAllowedDelay = 86400000L;
                    // Only VERY_LOW swaps its empty flag set for one that requires DEVICE_IDLE.
                    // DEFAULT and HIGHEST keep no flags.
                    ScheduleFlag[] flagArray = {ScheduleFlag.DEVICE_IDLE};
                    Set copyOf = Collections.unmodifiableSet(new HashSet(Arrays.asList(flagArray)));
                    if (copyOf != null) {
                        veryLowBuilder.flags = copyOf;
                        PriorityConfig veryLowConfig = veryLowBuilder.build();
                        ((Map) builder.cardViewOrConfigs).put(veryLowPriority, veryLowConfig);
                        builder.cardBackgroundOrClock = clock;
                        if (clock != null) {
                            Set<EventPriority> keySet = ((Map) builder.cardViewOrConfigs).keySet();
                            // Three priorities were put in, so this check passes only if
                            // EventPriority declares no more than three constants. Adding a
                            // constant without configuring it here makes every non-type-10 call
                            // throw.
                            if (keySet.size() < EventPriority.values().length) {
                                throw new IllegalStateException("Not all priorities have been configured");
                            } else {
                                Map map = (Map) builder.cardViewOrConfigs;
                                // The builder's field gets a fresh map before the filled map goes
                                // to SchedulerSettings. Later puts through this builder therefore
                                // do not reach the map that was handed over.
                                builder.cardViewOrConfigs = new HashMap();
                                return new SchedulerSettings((TimeSource) builder.cardBackgroundOrClock, map);
                            }
                        } else {
                            throw new NullPointerException("missing required property: clock");
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }

    @Override
    public final Object createAppHelper() {
        return new ActivityTracker((Application) ((ValueProvider) this.value).provide());
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * An errorCode of 0 requests the service with a null first argument and the client's scopes.
     * Any other code goes to the failure listener, or is dropped if no listener is set.
     */
    @Override
    public final void onBindingReport(ResolutionResult result) {
        if (result.errorCode == 0) {
            BaseClient client = (BaseClient) this.value;
            client.requestService(null, client.scopes());
            return;
        }
        FailureListener listener = ((BaseClient) this.value).failureListener;
        if (listener != null) {
            listener.onConnectionFailed(result);
        }
    }

    /**
     * Builds one rollout entry per element of the snapshot's rollouts array. Each entry carries
     * the snapshot's templateVersion and the value that the ParameterResolver in value gives for
     * its key. A missing rolloutId, variantId or affectedParameterKeys raises JSONException, which
     * aborts the whole conversion as a ConfigClientException with the JSON error as its cause. An
     * empty array gives an empty RolloutSet.
     */
    public final RolloutSet toRolloutSet(ConfigSnapshot snapshot) throws ConfigClientException {
        JSONArray rollouts = snapshot.rollouts;
        long templateVersion = snapshot.templateVersion;
        HashSet set = new HashSet<>();
        int i = 0;
        while (i < rollouts.length()) {
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys));
                }
                // Only the first affected key is used. An empty key array yields an empty key,
                // which is then resolved like any other key.
                String parameterKey = affectedKeys.optString(0, "");
                String parameterValue = ((ParameterResolver) this.value).resolveString(parameterKey);
                RolloutBuilder builder = new RolloutBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setMask |= 1;
                set.add(builder.build());
                // i advances only after a successful add. A JSONException leaves the loop by
                // throwing, so a bad element cannot make it repeat forever.
                i++;
            } catch (JSONException e) {
                throw new ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutSet(set);
    }

    /**
     * Elapsed time is the current time minus startTime, in milliseconds. For example, a call
     * started at 5000 and reported at 5250 logs 250 along with the status.
     */
    @Override
    public final void reportSuccess(int status, long startTime) {
        ((AddTimeDialog) this.value).logger.logSuccess(status, System.currentTimeMillis() - startTime);
    }

    /**
     * Returns whether the view was acted on. Type 4 closes an open drawer, and every other type
     * swipe-dismisses the view through the SwipeDismissBehavior in value.
     */
    @Override
    public final boolean perform(View view) {
        boolean handled = true;
        switch (this.type) {
            case 4:
                {
                    // The drawer is acted on only when isDrawerOpen passes and getDrawerLockMode does not report 2.
                    if (DrawerLayout.isDrawerOpen(view) && ((DrawerLayout) this.value).getDrawerLockMode(view) != 2) {
                        ((DrawerLayout) this.value).closeDrawer(view);
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                if (((SwipeDismissBehavior) this.value).canSwipeDismissView(view)) {
                    boolean rtl = ViewApi17.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
                    int direction = ((SwipeDismissBehavior) this.value).swipeDirection;
                    // The view slides left by its width when direction 0 meets a right-to-left
                    // layout or direction 1 meets a left-to-right layout, and slides right
                    // otherwise. For example, width 300 with direction 0 in a left-to-right layout
                    // gives an offset of +300.
                    ViewUtil.offsetLeftAndRight(view, direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
                    // After the view slides out, it is made fully transparent before the listener
                    // is told of the dismissal.
                    view.setAlpha(0.0F);
                    DismissCallback callback = ((SwipeDismissBehavior) this.value).listener;
                    if (callback != null) {
                        callback.onDismiss(view);
                    }
                } else {
                    handled = false;
                }
                return handled;
        }
    }

    /**
     * Hides the fragment's connectionController, then builds an ActionDialog for the host activity
     * around a DelayedAction of kind 7. requireActivity throws if the fragment is no longer
     * attached.
     */
    @Override
    public final void onDismissed() {
        ((HomeFragment) this.value).connectionController.hide();
        FragmentActivity activity = ((HomeFragment) this.value).requireActivity();
        HomeFragment fragment = (HomeFragment) this.value;
        DelayedAction action = new DelayedAction(fragment, 7);
        new ActionDialog(activity, action);
    }

    /**
     * Stores the new insets in the layout's rect, creating the rect on first use. It then updates
     * the navigation menu's padding, passes the insets to the header, sets whether the view draws,
     * and requests a redraw on the next animation frame. The returned insets have their system
     * part consumed.
     */
    @Override
    public final InsetsWrapper onApplyInsets(View view, InsetsWrapper insets) {
        InsetsFrameLayout layout = (InsetsFrameLayout) this.value;
        if (layout.insets == null) {
            layout.insets = new Rect();
        }
        ((InsetsFrameLayout) this.value).insets.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        NavMenuPresenter presenter = ((NavigationView) this.value).presenter;
        int top = insets.getTop();
        // Top padding is reapplied only when the inset top changes. It is only used when the
        // header has no children and behindStatusBar is set. For example, top 24 with an empty
        // header gives padding 24, while a header with a child gives 0.
        if (presenter.paddingTopDefault != top) {
            presenter.paddingTopDefault = top;
            int paddingTop = presenter.headerLayout.getChildCount() == 0 && presenter.behindStatusBar ? presenter.paddingTopDefault : 0;
            presenter.menuView.setPadding(0, paddingTop, 0, presenter.menuView.getPaddingBottom());
        }
        // Unlike the top, the bottom padding always follows the current bottom inset.
        presenter.menuView.setPadding(0, presenter.menuView.getPaddingTop(), 0, insets.getBottom());
        ViewUtil.dispatchApplyWindowInsets(presenter.headerLayout, insets);
        InsetsImpl impl = insets.impl;
        ((View) this.value).setWillNotDraw(impl.getSystemInsets().equals(InsetValues.NONE) || ((InsetsFrameLayout) this.value).insetForeground == null);
        ViewApi16.postInvalidateOnAnimation((InsetsFrameLayout) this.value);
        return impl.consumeSystemInsets();
    }

    /**
     * The controller is hidden first in both cases. If the ad loaded, it is shown in the
     * fragment's activity; otherwise an ActionDialog is built around a DelayedAction of kind 8.
     */
    @Override
    public final void onResult(boolean loaded, RewardedAd ad) {
        ((HomeFragment) this.value).connectionController.hide();
        if (loaded) {
            ad.show(((HomeFragment) this.value).requireActivity());
        } else {
            FragmentActivity activity = ((HomeFragment) this.value).requireActivity();
            HomeFragment fragment = (HomeFragment) this.value;
            DelayedAction action = new DelayedAction(fragment, 8);
            new ActionDialog(activity, action);
        }
    }

    /**
     * Successful tasks, canceled tasks, and failures whose error is not an ApiFailure pass through
     * unchanged.
     */
    @Override
    public final Object then(PendingTask task) {
        AppSetClient client = (AppSetClient) this.value;
        if (!task.isSuccessful() && !((PendingTaskImpl) task).canceled) {
            Exception error = task.getError();
            if (error instanceof ApiFailure) {
                int statusCode = ((ApiFailure) error).status.code;
                // Codes 43000 and 15 become a new failed task with a readable message; for
                // example, 15 gives the timed-out message. Any code not named in these checks
                // returns the original failed task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception failure;
                    if (statusCode == 43000) {
                        failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = TaskHelper.forFailure(failure);
                } else {
                    // These codes mean the primary source is unavailable, so ask the fallback.
                    task = client.fallbackClient.getIdInfo();
                }
            }
        }
        return task;
    }

    /**
     * Uses the same elapsed-time rule as reportSuccess, and logs the message with two null
     * arguments.
     */
    @Override
    public final void reportFailure(long startTime, String message, int status) {
        ((AddTimeDialog) this.value).logger.logFailure(status, System.currentTimeMillis() - startTime, null, null, message);
    }

    /**
     * Forwards the bundle to the event connector with two fixed string arguments.
     */
    @Override
    public final void logEvent(Bundle params) {
        ((EventConnectorImpl) this.value).logEvent("clx", "_ae", params);
    }

    /**
     * Wraps the set in an unmodifiable view while holding its lock. The view still reflects later
     * changes to the set, and any reads of it happen after the lock is released.
     */
    public final Set snapshot() {
        synchronized ((Set) this.value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    /**
     * Registers each callback at most once per equal callback. A duplicate logs a warning and
     * returns without touching the remote service. A new callback is wrapped in an
     * EventListenerProxy and stored as a (callback, proxy) pair before registration is attempted.
     */
    public final void registerListener(EventCallback callback) {
        MeasurementService client = (MeasurementService) this.value;
        ArrayList listeners = client.eventListeners;
        EventListenerProxy wrapper;
        synchronized (listeners) {
            // The scan and the add run under one lock on the list. Two concurrent calls of this
            // method with equal callbacks therefore store only one pair.
            for (int i = 0; i < client.eventListeners.size(); i++) {
                if (callback.equals(((Pair) client.eventListeners.get(i)).first)) {
                    Log.w(client.logTag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerProxy(callback);
            client.eventListeners.add(new Pair(callback, wrapper));
        }
        // When client.remoteService is null, or registering through it throws one of the listed exceptions,
        // registration is handed to client.execute instead.
        if (client.remoteService != null) {
            try {
                client.remoteService.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.execute(new EventListenerTask(client, wrapper, 2));
    }

    // Returns once no other thread holds the lock on the held state.
    public final void awaitLock() {
        synchronized ((LockHolder) this.value) {}
    }

    /**
     * Only type 3 gets a custom form, which embeds the ContentInfo's own string. Every other type
     * uses Object's default.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 3:
                return "ContentInfoCompat{" + this.value + "}";
            default:
                return super.toString();
        }
    }
}
