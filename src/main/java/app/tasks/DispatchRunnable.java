/*
 * Packs many unrelated deferred actions into one Runnable: kind selects a case and the two Object
 * slots are cast to the types that case needs, so a wrong pairing only surfaces as a
 * ClassCastException inside run(). Cases hand results to callbacks, finish a scheduler job,
 * complete a one-shot provider or a lazily resolved set, run work under a thread priority and
 * StrictMode policy, settle a task from a Callable or remote task, force an upload and release a
 * latch, store rollout assignments, send a file descriptor over a local socket and close out ad
 * loaders with a failed result.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FcmLifecycleCallbacks;

import actions.ActionCallback;
import app.ads.AdPlacementLoader;
import app.ads.NativeAdLoader;
import async.ResultSink;
import common.TaskHolder;
import components.LateProvider;
import components.LazyLoader;
import components.LazyValueSet;
import delivery.DataTransport;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import executors.PriorityThreadFactory;
import logging.LogTags;
import metadata.MetadataTask;
import metadata.RolloutEntry;
import metadata.RolloutEntryList;
import metadata.WriteGuard;
import priority.EventPriority;
import providers.ProviderHandler;
import providers.ValueProvider;
import remote.RemoteTask;
import remote.ResponseListener;
import reports.ReportQueue;
import requests.CallbackBase;
import rewardedads.AdResultListener;
import rollouts.AssignmentValue;
import rollouts.RolloutSet;
import state.UserState;
import subscribers.RolloutsSubscriber;
import workers.BackgroundWorker;

import java.io.FileDescriptor;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small actions, picked by {@code kind}, on the two captured values.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 3 and 5 to 15 have their own case; 4 and any other value reach the fallback at
     * the end of run(), which expects a boolean[] and a LazyLoader.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: first, kind, second.
     */
    public DispatchRunnable(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
    }

    /**
     * Completes a LateProvider with its real provider. It throws if a delegate other than EMPTY is
     * already set, then under the parent's lock takes the pending handler, clears it and installs
     * the child, so the handler is detached before use; the handler is called outside the lock so
     * its work does not hold the parent's monitor.
     */
    private final void completeProvide() {
      LateProvider parent = (LateProvider) this.first;
      ValueProvider child = (ValueProvider) this.second;
      if (parent.delegate != LateProvider.EMPTY) {
        throw new IllegalStateException("provide() can be called only once.");
      }

      ProviderHandler handler;

      synchronized (parent) {
        handler = parent.handler;
        parent.handler = null;
        parent.delegate = child;
      }

      handler.handle(child);
    }

    /**
     * Before the set is resolved (values null) the provider itself joins providers; afterwards
     * child.get() is called and its result joins values. The check and the add share the parent's
     * lock, so no other code synchronized on the parent can switch the set between them.
     */
    private final void addResult() {
      LazyValueSet parent = (LazyValueSet) this.first;
      ValueProvider child = (ValueProvider) this.second;
      Object item = child;
      synchronized (parent) {
        Set sync;
        if (parent.values == null) {
          sync = parent.providers;
        } else {
          // Once the values are resolved, the provided value is stored instead of its provider.
          sync = parent.values;
          item = child.get();
        }

        sync.add(item);
      }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((CallbackBase) this.first).onFontLoaded((Typeface) this.second);
                return;
            }

            case 1: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // false tells the job scheduler the job need not be rescheduled.
                service.jobFinished(jobParameters, false);
                return;
            }

            case 2: {
                completeProvide();
                return;
            }

            case 3: {
                addResult();
                return;
            }

            case 5: {
                final PriorityThreadFactory taskRunnerFactory = (PriorityThreadFactory) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and, when set, the StrictMode policy apply to the current thread before
                // the wrapped runnable runs; neither is restored afterwards, so both stay on the
                // thread.
                Process.setThreadPriority(taskRunnerFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = taskRunnerFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }

            case 6: {
                Callable callable = (Callable) this.first;
                TaskHolder session = (TaskHolder) this.second;

                // A normal return completes session.task with the value and any Exception fails
                // it, so the holder's task is settled either way; Errors are not caught.
                try {
                    Object taskDeferred = callable.call();
                    session.task.complete(taskDeferred);
                } catch (Exception e) {
                    session.task.fail(e);
                }
                return;
            }

            case 7: {
                ReportQueue sender = (ReportQueue) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                // Called only for its null check, throwing NullPointerException when sender is
                // null; the same pattern appears in the later cases.
                sender.getClass();
                try {

                    DataTransport transport = sender.transport;
                    EventPriority priority = EventPriority.HIGHEST;
                    // The field is declared as DataTransport, so this check fails only for null,
                    // which logs a warning naming null when the tag allows WARN.
                    if (transport instanceof DataTransport) {

                        DeliveryContext event = transport.context.atPriority(priority);

                        // Asks the shared DeliveryRuntime uploader to upload the transport's
                        // context taken at HIGHEST priority.
                        DeliveryRuntime.getInstance().uploader.upload(event, 1);
                    }
                    else {
                      String tag = LogTags.tagFor("ForcedSender");
                      if (Log.isLoggable(tag, Log.WARN)) {
                        Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                      }
                    }

                } catch (SQLException ignored) {
                }

                // Placed after the try, so a waiting thread is released after an upload, a null
                // transport or an SQLException alike.
                countDownLatch.countDown();

                return;
            }

            case 8: {
                FcmLifecycleCallbacks lifecycleCallbacks = (FcmLifecycleCallbacks) this.first;
                Intent intent = (Intent) this.second;
                lifecycleCallbacks.getClass();
                // The instance is only null-checked; the static logging call works from the intent
                // alone.
                FcmLifecycleCallbacks.logNotificationOpen(intent);
                return;
            }

            case 9: {
                RemoteTask task = (RemoteTask) this.first;
                ResultSink taskCompletionSource = (ResultSink) this.second;
                task.getClass();
                try {
                    // Same settle-either-way pattern as kind 6, with the result going to a
                    // ResultSink through deliver or fail.
                    Object taskDeferred = task.execute();
                    taskCompletionSource.deliver(taskDeferred);
                } catch (Exception e) {
                    taskCompletionSource.fail(e);
                }
                return;
            }
            case 10: {
                RolloutsSubscriber rolloutsStateSubscriber = (RolloutsSubscriber) this.first;
                RolloutSet updateState = (RolloutSet) this.second;
                rolloutsStateSubscriber.getClass();
                // Throws if the new state is null, before anything is changed.
                Intrinsics.checkNotNullParameter(updateState, "rolloutsState");
                UserState persistedRolloutState = rolloutsStateSubscriber.userState;
                Set rollouts = updateState.assignments;
                Intrinsics.checkNotNullExpressionValue(rollouts, "rolloutsState.rolloutAssignments");
                // rollouts is a Set, so the initial capacity is its size; 10 applies only to
                // iterables without a size.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(rollouts, 10));
                Iterator iterator = rollouts.iterator();
                while (iterator.hasNext()) {
                    AssignmentValue assignment = (AssignmentValue) iterator.next();
                    String rolloutId = assignment.rolloutId;
                    String parameterKey = assignment.parameterKey;
                    String parameterValue = assignment.parameterValue;
                    String variantId = assignment.variantId;
                    long templateVersion = assignment.templateVersion;
                    // Parameter values are cut to at most 256 characters.
                    if (parameterValue.length() > 256) {
                        // A 300-character value keeps characters 0 to 255 and drops the last 44.
                        parameterValue = parameterValue.substring(0, 256);
                    }
                    arrayList2.add(new RolloutEntry(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
                }
                {
                    RolloutEntryList previous;
                    previous = persistedRolloutState.rollouts;
                    // Locks the list object read just before; only when replace returns true is a
                    // kind-0 MetadataTask, carrying the list toList() returned, submitted to the
                    // background worker.
                    synchronized (previous) {
                        if (persistedRolloutState.rollouts.replace(arrayList2)) {
                            List rolloutAssignmentList = persistedRolloutState.rollouts.toList();
                            BackgroundWorker backgroundWorker = persistedRolloutState.worker;
                            backgroundWorker.submit(new MetadataTask(persistedRolloutState, 0, rolloutAssignmentList));
                        }
                    }
                    // Both branches return; the debug line is written only when that tag allows
                    // DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
                        return;
                    }
                    return;
                }
            }

            case 11: {
                // Hands the file descriptor to the process listening on the socket file, retrying with a growing delay.
                String socket = (String) this.first;
                FileDescriptor fd = (FileDescriptor) this.second;

                // Attempt i first sleeps i × 50 ms: 0, 50, 100 ms and so on. Success breaks out,
                // and a failure breaks only once i exceeds 5, so at most seven attempts (i = 0 to
                // 6) are made, with 1050 ms of sleep before the last.
                for (int i = 0; ; i++) {
                    LocalSocket out;
                    LocalSocket localSocket = null;
                    try {
                        Thread.sleep(i * 50L);
                        localSocket = new LocalSocket();
                        localSocket.connect(new LocalSocketAddress(socket, LocalSocketAddress.Namespace.FILESYSTEM));
                        // Both branches keep the socket and go on to send; only the log line
                        // differs.
                        if (localSocket.isConnected()) {
                            Log.e("SOCK_FILE", "connected to sock file [" + socket + "]");
                            out = localSocket;
                        } else {
                            Log.e("SOCK_FILE", "Unable to connect to localSocksFile [" + socket + "]");
                            out = localSocket;
                        }

                        OutputStream ostream = out.getOutputStream();
                        // LocalSocket sends pending file descriptors with the next write of data,
                        // so the single byte 32 carries fd; clearing the list afterwards keeps it
                        // off later writes.
                        out.setFileDescriptorsForSend(new FileDescriptor[]{fd});
                        ostream.write(32);
                        out.setFileDescriptorsForSend(null);
                        out.shutdownOutput();
                        out.close();
                        break;

                    } catch (Exception e) {
                        Log.e("V2rayVPNService", "sendFd failed =>", e);
                        // Closes the failed socket so the next attempt opens a new one; errors
                        // from close are ignored.
                        try { if (localSocket != null) localSocket.close(); } catch (Exception ignored) {}
                        if (i > 5) break;
                    }
                }

                return;
            }

            case 12: {
                ((ImageView) this.first).setImageBitmap((Bitmap) this.second);
                return;
            }

            case 13: {
                AdPlacementLoader o1 = (AdPlacementLoader)this.first;
                AdResultListener o2 = (AdResultListener)this.second;
                // Marks the loader finished before reporting a failed result (false, null); kinds
                // 14 and 15 follow the same order with their own types.
                o1.finished = true;
                o2.onResult(false, null);
                return;
            }

            case 14: {
                NativeAdLoader o1 = (NativeAdLoader)this.first;
                ActionCallback o2 = (ActionCallback)this.second;
                o1.finished = true;
                o2.getClass();
                // The callback instance is only null-checked; the result goes through the static
                // notifyResult.
                ActionCallback.notifyResult(false, null);
                return;
            }

            case 15: {
                WriteGuard o1 = (WriteGuard)this.first;
                ResponseListener o2 = (ResponseListener)this.second;
                o1.finished = true;
                o2.onResponse(false, null);
                return;
            }
        }

        // Fallback for kind 4 and any unknown kind: index 0 of the shared array is set to true
        // before load() runs, so a holder of the same array sees true even if load throws.
        boolean[] bl = (boolean[])this.first;

        LazyLoader o1 = (LazyLoader) this.second;
        bl[0] = true;
        o1.load();
    }
}
