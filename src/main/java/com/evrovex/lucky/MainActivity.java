/*
 * Runs the main screen. On creation it queues a consent info update and initialises mobile ads if
 * consent already allows ad requests. It then gathers device and build details into
 * AppData.deviceInfo and loads a saved or freshly fetched panel through PanelLoader, with a
 * MainCallback whose mode number selects the follow-up. showFragment stacks fragments in
 * am_fragment_container, naming each back-stack record after its tag. On back, the activity closes
 * the home drawer, pops the stack or finishes, depending on that name and currentFragmentTag.
 * checkForAppUpdate requests Play update info, whose success goes to MainCallback mode 5 and may
 * lead to startUpdateFlow.
 */
package com.evrovex.lucky;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatContextAvailableListener;
import androidx.appcompat.app.AppCompatSavedStateProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransactionOp;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.gms.ads.internal.client.MobileAdsInitializer;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateTask;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentRequestHandler;
import com.google.android.gms.internal.consent_sdk.ConsentSdkComponent;
import com.google.android.gms.tasks.MainThreadExecutor;
import com.google.android.gms.tasks.OnSuccessCompletionListener;
import com.google.android.gms.tasks.TaskCompletionListenerQueue;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.appupdate.RequestUpdateInfoTask;
import com.google.android.play.core.appupdate.internal.AppUpdateManagerProvider;
import com.google.android.play.core.appupdate.internal.ServiceConnectionManager;
import com.google.android.play.core.install.InstallException;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.components.ComponentContainer;

import actions.ActionCallback;
import app.ads.AdPlacementLoader;
import app.ads.BeforeConnectAdListener;
import app.ads.NativeAdLoader;
import app.consent.ConsentUtils;
import app.data.AppData;
import app.home.HomeFragment;
import app.main.InstallListener;
import app.main.MainCallback;
import app.main.PanelLoader;
import app.screen.MainScreen;
import app.state.AppState;
import app.tasks.DispatchRunnable;
import app.tasks.RetryRunnable;
import app.ui.FinishAction;
import app.util.TextCodec;
import app.vpn.ConnectionState;
import app.vpn.VpnManager;
import config.AppConfig;
import fast.lucky.usa.freevpn.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements MainScreen {
    public AppUpdateManager appUpdateManager;
    public ConsentInformationImpl consentInfo;
    /**
     * Registered in the constructor, before the activity reaches any lifecycle state; its results
     * go to MainCallback with mode 1.
     */
    public final ActivityResultLauncher activityResultLauncher;
    public final InstallListener installStateListener;
    public static final int INITIAL_INDEX = 0;
    /**
     * Request code passed to startIntentSenderForResult by startUpdateFlow, fixed at 339933 in the
     * constructor.
     */
    public final int updateRequestCode;
    public boolean pending = false;
    /**
     * getAndSet(true) lets only the first caller through, so MobileAdsInitializer.initialize runs
     * at most once for this instance.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Tag of the fragment last shown with markCurrent. When it equals the name of the top
     * back-stack record, back finishes the activity instead of popping. Starts empty, which
     * matches no tag that is set.
     */
    public String currentFragmentTag = "";
    /**
     * Assigned in onCreate. While it is null, showFragment and popBackStackOrFinish do nothing.
     */
    public FragmentManager fragmentManager;

    public MainActivity() {
        savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new AppCompatSavedStateProvider(this));
        addOnContextAvailableListener(new AppCompatContextAvailableListener(this));
        ActivityResultContract activityResultContract = new ActivityResultContract(0);
        final MainCallback callback = new MainCallback(this, 1);

        // Each registration takes the next local request code, so the key is unique. Registering
        // during construction satisfies the registry's rule that launchers be registered before
        // the activity is started.
        this.activityResultLauncher = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, activityResultContract, callback);
        updateRequestCode = 339933;
        installStateListener = new InstallListener(this);
    }

    /**
     * Starts three ad loads: the after-splash placement, which finishes through FinishAction; the
     * before-connect placement, unless HomeFragment.connectionState is 101; and the home native
     * ad. When the state is 101 the before-connect slot in AppData is cleared instead.
     * afterSplashAd is cleared in every case before the native loader starts.
     */
    public static void loadAds(MainActivity mainActivity) {
        FinishAction finishAction = new FinishAction((Object) mainActivity);
        new AdPlacementLoader(mainActivity, mainActivity, "after_splash_ads", true, finishAction);
        if (HomeFragment.connectionState != 101) {
            BeforeConnectAdListener beforeConnectCallback = new BeforeConnectAdListener(mainActivity);
            new AdPlacementLoader(mainActivity, mainActivity, "main_before_connect", false, beforeConnectCallback);
        } else {
            AppData.beforeConnectAd = null;
        }
        AppData.afterSplashAd = null;
        ActionCallback nativeAdCallback = new ActionCallback(4);
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.finished = false;
        nativeAdLoader.activity = mainActivity;
        nativeAdLoader.context = mainActivity;
        nativeAdLoader.handler = new Handler();
        // Settings come from AppConfig under home_native_ads. When none exist, a failed result is
        // reported through ActionCallback.notifyResult(false, null) and no load starts.
        JSONObject settings = AppConfig.getAdSettings("home_native_ads", true);
        nativeAdLoader.settings = settings;
        if (settings != null) {
            try {
                ((Handler) nativeAdLoader.handler).postDelayed(new DispatchRunnable(nativeAdLoader, 14, nativeAdCallback), settings.getInt("ad_timeout"));
                nativeAdLoader.load(nativeAdCallback);
            } catch (Exception e) {
                ActionCallback.notifyResult(false, null);
            }
        } else {
            ActionCallback.notifyResult(false, null);
        }
        // Stored even when settings were null or loading failed, so AppData.homeNativeAdLoader is
        // never null after this call.
        AppData.homeNativeAdLoader = nativeAdLoader;
    }

    /**
     * Finishes when the back stack is empty or its top record's name equals currentFragmentTag;
     * otherwise it pops one entry. Example: stack [HomeFragment, Settings] with currentFragmentTag
     * HomeFragment pops Settings, and a second back on [HomeFragment] finishes.
     */
    public final void popBackStackOrFinish() {
        FragmentManager manager = this.fragmentManager;
        if (manager == null) {
            return;
        }
        if (manager.backStack == null || manager.backStack.size() <= 0) {
            new FinishAction(this);
        } else if (!Objects.equals(((BackStackRecord) this.fragmentManager.backStack.get((this.fragmentManager.backStack != null ? this.fragmentManager.backStack.size() : 0) - 1)).name, this.currentFragmentTag)) {
            this.fragmentManager.popBackStack();
        } else {
            new FinishAction(this);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The drawer is checked only when the top record is named HomeFragment. A null
            // fragmentManager throws here, and the catch then calls popBackStackOrFinish, which
            // returns without doing anything.
            if ((this.fragmentManager.backStack != null ? this.fragmentManager.backStack.size() : 0) >= 1 && Objects.equals(((BackStackRecord) this.fragmentManager.backStack.get((this.fragmentManager.backStack != null ? this.fragmentManager.backStack.size() : 0) - 1)).name, "HomeFragment")) {
                // On the home screen an open drawer is closed first.
                DrawerLayout drawerLayout = HomeFragment.drawerLayout;
                if (drawerLayout != null) {
                    View drawerView = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
                    if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
                        HomeFragment.drawerLayout.closeDrawer(Gravity.LEFT);
                        return;
                    }
                }
            }
            popBackStackOrFinish();
        } catch (Exception e) {
            popBackStackOrFinish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Parameters carry no under-age tag, app id or debug settings.
        ConsentRequestParameters requestParameters = new ConsentRequestParameters();
        requestParameters.tagForUnderAgeOfConsent = false;
        requestParameters.adMobAppId = null;
        requestParameters.consentDebugSettings = null;
        ConsentInformationImpl consentInformation = (ConsentInformationImpl) ConsentSdkComponent.getInstance(this).component.getConsentInformation();
        this.consentInfo = consentInformation;
        MainCallback callback2 = new MainCallback(this, 0);

        ActionCallback formCallback = new ActionCallback(3);
        // updateRequested is set under the consent object's lock before the update task is queued
        // on the background executor.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        ConsentRequestHandler requestHandler = consentInformation.requestHandler;
        ((Executor) requestHandler.backgroundExecutor).execute(new ConsentInfoUpdateTask(requestHandler, this, requestParameters, callback2, formCallback));
        // The update just queued may not have finished yet, so this check can reflect consent
        // stored by an earlier run.
        if (this.consentInfo.canRequestAds()) {
            if (!this.initialized.getAndSet(true)) {
                MobileAdsInitializer.getInstance().initialize(this, null);
            }
        }

        // Taken from the fragment host; showFragment and the back handlers use it.
        this.fragmentManager = fragments.hostCallback.fragmentManager;
        HashMap hashMap = new HashMap();
        // The device id is generated once and then kept in the preferences.
        String deviceId;
        if (!ConsentUtils.prefs.contains("UUID")) {
            // Example: a UUID's 32 hex digits with dashes removed and uppercased, followed
            // directly by the current time in milliseconds. The value is saved, so later launches
            // reuse it.
            deviceId = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase() + System.currentTimeMillis();
            ConsentUtils.savePreference("UUID", deviceId);
        } else {
            deviceId = ConsentUtils.getStringPref("UUID", "0");
        }
        hashMap.put("device_id", deviceId);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // If the model already starts with the manufacturer, ignoring case, only the uppercased
        // model is used so the maker is not repeated. Example: manufacturer Xyz, model Xyz Phone,
        // release 13 gives XYZ PHONE(13); model Phone gives XYZ Phone(13).
        hashMap.put("device_name", model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? GeneratedOutlineSupport.concat(new StringBuilder(model.toUpperCase() + "("), Build.VERSION.RELEASE, ")") : GeneratedOutlineSupport.concat(new StringBuilder(manufacturer.toUpperCase() + " " + model + "("), Build.VERSION.RELEASE, ")"));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 1080 by 2400 pixel screen gives the build display id followed by "
        // (1080x2400)".
        hashMap.put("display", Build.DISPLAY + " (" + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels + ")");
        // Example: release 13 on API level 33 gives Android_13 (33).
        hashMap.put("os", "Android_" + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
        hashMap.put("locale", Locale.getDefault().getLanguage());

        // These three entries are decoded at run time from fixed strings, first by AppData.decode
        // and then by TextCodec.decode.
        hashMap.put("gdi", TextCodec.decode(AppData.decode("5a324e745832526c5a6d4631624852545a57356b5a584a4a5a413d3d0a")));
        hashMap.put("gak", TextCodec.decode(AppData.decode("5a3239765a32786c58324677615639725a586b3d0a")));
        hashMap.put("gai", TextCodec.decode(AppData.decode("5a3239765a32786c58324677634639705a413d3d0a")));

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            hashMap.put("version_name", packageInfo.versionName);
            hashMap.put("version_code", String.valueOf(packageInfo.versionCode));
        } catch (Exception exception) {
            // If the package lookup fails, fixed placeholders keep both version keys present in
            // the map.
            Log.e("ERR-0-1", exception.toString());
            hashMap.put("version_name", "unknown");
            hashMap.put("version_code", "-1");
        }
        String versionName = (String) hashMap.get("version_name");

        hashMap.put("package", getPackageName());
        hashMap.put("build_id", "FIRST_BUILD");
        // Published before either panel path below starts, so the callbacks can read it.
        AppData.deviceInfo = hashMap;

        MainCallback callback;
        // Three start paths: the disconnect intent gets callback 2, a connected tunnel gets
        // callback 3, and anything else goes through PanelLoader.fetchPanel with callback 4 and stops here.
        if (getIntent().getAction().equals("FROM_DISCONNECT_BTN")) {
            callback = new MainCallback(this, 2);
        } else if (VpnManager.connectionState != ConnectionState.V2RAY_CONNECTED) {
            PanelLoader.fetchPanel(this, this, new MainCallback(this, 4));
            return;
        } else {
            callback = new MainCallback(this, 3);
        }
        // The disconnect path and the already-connected path both end here, differing only in the
        // callback mode.
        PanelLoader.loadSavedPanel(this, this, callback);
    }

    /**
     * Adds fragment to am_fragment_container under tag and pushes it on the back stack with tag as
     * the record name, which the back handlers compare against. When drawerFragment is given, the
     * same transaction also hides it. It must belong to this fragmentManager or an
     * IllegalStateException is thrown. markCurrent makes tag the name at which back finishes the
     * activity.
     */
    public final void showFragment(HomeFragment drawerFragment, Fragment fragment, String tag, boolean markCurrent) {
        if (this.fragmentManager != null) {
            if (markCurrent) {
                this.currentFragmentTag = tag;
            }
            if (drawerFragment != null) {
                BackStackRecord transaction = new BackStackRecord(this.fragmentManager);
                // Op command 1 adds the fragment.
                transaction.doAddOp(R.id.am_fragment_container, fragment, tag, 1);

                if (!transaction.allowAddToBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                } else {
                    transaction.addToBackStack = true;
                    transaction.name = tag;
                    FragmentManager owner = drawerFragment.fragmentManager;
                    if (owner != null && owner != transaction.fragmentManager) {
                        StringBuilder sb = new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ");
                        sb.append(drawerFragment.toString());
                        sb.append(" is already attached to a FragmentManager.");
                        throw new IllegalStateException(sb.toString());
                    } else {
                        // Operation 4 hides the given fragment in the same transaction.
                        transaction.addOp(new FragmentTransactionOp(4, drawerFragment));
                        // commitInternal(false) queues the commit without allowing state loss, so
                        // calling this after the state has been saved throws.
                        transaction.commitInternal(false);
                    }
                }

            } else {
                BackStackRecord transaction = new BackStackRecord(this.fragmentManager);
                transaction.doAddOp(R.id.am_fragment_container, fragment, tag, 1);
                if (!transaction.allowAddToBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                } else {
                    transaction.addToBackStack = true;
                    transaction.name = tag;
                    transaction.commitInternal(false);
                }
            }
        }
    }

    /**
     * Builds the app-update component once under the holder's class lock, using the application
     * context when there is one. It then asks the update service for this package's update info.
     * With no service connection the task fails at once with install error -9; otherwise the
     * request runs remotely. MainCallback mode 5 is added to run on the main thread when the task
     * succeeds.
     */
    public final void checkForAppUpdate() {
        ComponentContainer component;
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                BeforeConnectAdListener builder = new BeforeConnectAdListener();
                Context applicationContext;
                builder.module = new BeforeConnectAdListener((applicationContext = getApplicationContext()) == null ? this
                        : applicationContext);
                AppUpdateComponentHolder.component = builder.build();
            }
            component = AppUpdateComponentHolder.component;
        }
        AppUpdateManager updateManager = (AppUpdateManager) ((AppUpdateManagerProvider) component.appUpdateManagerProvider).get();
        this.appUpdateManager = updateManager;
        String packageName = updateManager.context.getPackageName();
        AppUpdateService updateService = updateManager.updateService;
        ServiceConnectionManager connection = updateService.connection;
        AdPlacementLoader infoTask;
        if (connection == null) {
            Object[] errorArgs = {-9};
            AppUpdateService.logger.error("onError(%d)", errorArgs);
            infoTask = new AdPlacementLoader(5);
            infoTask.setException(new InstallException(-9, 1));
        } else {
            Object[] requestArgs = {packageName};
            AppUpdateService.logger.info("requestUpdateInfo(%s)", requestArgs);
            TaskCompletionSource completionSource = new TaskCompletionSource();
            connection.runRemoteTask(new RequestUpdateInfoTask(updateService, completionSource, packageName, completionSource), completionSource);
            infoTask = completionSource.task;
        }
        // Registered on each call; onDestroy removes it.
        this.appUpdateManager.registerListener(this.installStateListener);
        MainCallback callback = new MainCallback(this, 5);
        MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
        ((TaskCompletionListenerQueue) infoTask.placementOrListeners).add(new OnSuccessCompletionListener(mainExecutor, callback));
        infoTask.notifyListeners();
    }

    @Override
    protected void onDestroy() {
        // The update manager is app-wide, so this activity's install listener leaves it here.
        if (this.appUpdateManager != null) this.appUpdateManager.unregisterListener(this.installStateListener);
        super.onDestroy();
    }

    /**
     * Posts a RetryRunnable on the current thread's looper after AppState.recheckDelay
     * milliseconds.
     */
    public final void scheduleRecheck() {
        new Handler().postDelayed(new RetryRunnable(9, this), AppState.recheckDelay);
    }

    public final void startUpdateFlow(AppUpdateInfo updateInfo, int updateType) {
        try {
            AppUpdateOptions options = AppUpdateOptions.defaultOptions(updateType);
            // updateInfo.used marks info already used, so one info object starts the flow at most
            // once. A type with no intent does nothing.
            if (updateInfo == null || updateInfo.getPendingIntent(options) == null || updateInfo.used) {
                return;
            }
            // Marked before launching, so a launch that throws still uses up this info object.
            updateInfo.used = true;
            startIntentSenderForResult(updateInfo.getPendingIntent(options).getIntentSender(), this.updateRequestCode, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only printed. A successful one returns its result under
            // updateRequestCode.
            e.printStackTrace();
        }
    }
}
