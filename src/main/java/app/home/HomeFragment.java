/*
 * Home screen fragment that runs the VPN connection flow and shows its status. onCreateView builds
 * the views, binds HomeClickListener and DrawerClickListener, sets the starting state from
 * VpnManager.connectionState, and registers a receiver for VPN77_CONNECTION_INFO broadcasts. A
 * connect goes through startVpn, which checks the network, asks for VPN permission through
 * vpnPermissionLauncher when needed, and posts DelayedAction steps that build a ConnectionTest.
 * connectWithConfig, reached from HomeResultCallback.switchServer or when the config key is
 * missing, starts VpnManager with the decoded server config. State is shared through static fields
 * (connectionState, lastUiState, drawerLayout) that the listener classes read, and through
 * ServerSelector.selectedServer, which supplies the server shown and connected to.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ActivityResultRegistryProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentOnPreAttachedListener;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.evrovex.lib.v2ray.services.V2rayVPNService;
import com.evrovex.lucky.MainApplication;

import app.parcel.ReceiverCompat;
import app.parcel.ServiceStarter;
import app.tasks.ConnectionStateRunnable;
import app.ui.DrawerToggleHelper;
import app.ui.ItemClickCallback;
import app.ui.MultiEventReceiver;
import app.vpn.ServerSelector;
import config.AppConfig;
import fast.lucky.usa.freevpn.R;
import support.FlagLoader;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    public final java.util.concurrent.atomic.AtomicBoolean connectingFlag = new java.util.concurrent.atomic.AtomicBoolean(false);
    public LottieAnimationView connectionAnim, connectionAnim2;
    public ImageView connectImage, statusImage, serverFlagImage;
    public JSONObject boostSpeedAds, fullAddTimeReward;
    public TextView connectionToggleText, serverNameText, serverIpText;
    /**
     * Static, so every instance shares it, and HomeClickListener reads it to choose the connect
     * action. setConnectState writes it on every call, even when the UI update is skipped. The
     * values are 100 (disconnected), 101 (connected) and 102 (connecting), as onCreateView maps
     * them from VpnManager.
     */
    public static int connectionState=100;
    /**
     * Compared with the new state in setConnectState. Within this class it is written only by the
     * reset to 100 in onCreateView.
     */
    public static int lastUiState = 100;
    public boolean wasConnected = false;
    public MultiEventReceiver connectionReceiver;
    public ImageSlider imageSlider;
    public TextView connectTimeText, downloadText, uploadText;
    public View timerLayout;
    public RotateAnimation spinAnimation;
    /**
     * Static so DrawerClickListener can reach it without a fragment reference; each onCreateView
     * reassigns it.
     */
    public static DrawerLayout drawerLayout;
    public View rootView, supportBackView;
    /**
     * Set to true by DelayedAction kinds 0 and 3 before stopVpn, and cleared before startVpn in
     * HomeClickListener and onActivityResult.
     */
    public boolean connectCancelled = false;
    /**
     * Holds the last test built by DelayedAction kind 2; startVpn and stopVpn cancel it first.
     */
    public ConnectionTest connectionTest;
    public app.screen.MainScreen hostActivity;
    public control.ConnectionController connectionController;
    /**
     * Created in the constructor, and its results go to HomeResultCallback.onActivityResult.
     */
    public final ActivityResultLauncher vpnPermissionLauncher;

    public HomeFragment() {
        // registers the launcher for the VPN permission request
        contracts.IntentForResult contract = new contracts.IntentForResult();
        // This callback receives the permission result and calls startVpn again on RESULT_OK.
        HomeResultCallback callback = new HomeResultCallback(this);
        ActivityResultRegistryProvider registryProvider = new ActivityResultRegistryProvider(this);
        // Registration is refused once the fragment is past created (state above 1).
        if (state > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        FragmentOnPreAttachedListener preAttachedListener = new FragmentOnPreAttachedListener(this, registryProvider, reference, contract, callback);
        // Before the fragment is attached (state negative) the listener is queued instead of running now.
        if (state >= 0) {
            preAttachedListener.onPreAttached();
        } else {
            onPreAttachedListeners.add(preAttachedListener);
        }
        vpnPermissionLauncher = new ActivityResultLauncher(this, reference, contract, 2);
    }

    @Override
    public final void onDestroyView() {
        // This pairs with the registration in onCreateView, which happens once per created view.
        requireActivity().unregisterReceiver(connectionReceiver);
        // The fragment framework checks called after this callback returns and throws if it is
        // false.
        called = true;
    }

    @Override
    public final void onResume() {
        // Refreshes the labels so they follow any change to ServerSelector.selectedServer made
        // while the fragment was paused.
        updateServerInfo();
        called = true;
    }

    /**
     * Counts consecutive failures of updateServerInfo; a success resets it to 0.
     */
    public int retryCount=0;
    public boolean afterConnectHandled = false;

    /**
     * Fills the server name, flag and IP from ServerSelector.selectedServer. The flag view first
     * gets splash_ic, then FlagLoader loads the server's flag into it. On any exception, such as a
     * missing key or a null selectedServer, the method calls itself again while retryCount stays
     * below 3. Failures raise the count to 1, 2 and then 3, so at most three tries run. After
     * that, a later failing call does not retry until a success resets the count.
     */
    public final void updateServerInfo() {
        try {
            serverNameText.setText(ServerSelector.selectedServer.getString("vpn_server_en_title"));
            serverFlagImage.setImageResource(R.drawable.splash_ic);
            FlagLoader.loadFlag(requireActivity(), serverFlagImage, ServerSelector.selectedServer.getString("vpn_server_flag"));
            serverIpText.setText(ServerSelector.selectedServer.getString("vpn_server_ip"));
            retryCount=0;
        }catch (Exception e){
            retryCount++;
            if (retryCount<3){
                updateServerInfo();
            }
        }

    }

    /**
     * Stores i in connectionState, then posts ConnectionStateRunnable to the UI thread unless
     * lastUiState already equals i. Example: once onCreateView has reset lastUiState to 100,
     * setConnectState(100) only stores the value, while setConnectState(102) also posts the
     * update. If the fragment is detached, requireActivity throws and the update is dropped, but
     * connectionState is still set.
     */
    public final void setConnectState(int i) {
        connectionState=i;
        if(lastUiState==i){
            return;
        }
        try {
            requireActivity().runOnUiThread(new ConnectionStateRunnable(this, i, 1));
        } catch (Exception Ignored){}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView= inflater.inflate(R.layout.fragment_home,container,false);
        // The state set from VpnManager below is compared with this 100: a connected or connecting
        // service posts a UI update, and a disconnected one does not.
        lastUiState = 100;
        hostActivity = (app.screen.MainScreen)requireActivity(); drawerLayout = rootView.findViewById(R.id.drawer_layout);
        boostSpeedAds = AppConfig.getAdSettings("boost_speed_ads", false);
        fullAddTimeReward = AppConfig.getAdSettings("full_add_time_reward", false);
        // share
        rootView.findViewById(R.id.fh_ib_share).setOnClickListener(new HomeClickListener(this, 0));

        // drawer button
        DrawerToggleHelper toggle = new DrawerToggleHelper(requireActivity(), drawerLayout);
        // DrawerLayout's listener list can be null before any listener is added, so it is created
        // here to take the toggle.
        if (drawerLayout.listeners == null) {
            drawerLayout.listeners = new ArrayList<>();
        }
        drawerLayout.listeners.add(toggle);
        // Kind 0 on the toolbar button toggles the drawer; kind 1 on the close icon only closes
        // it.
        rootView.findViewById(R.id.fh_ib_drawer).setOnClickListener(new DrawerClickListener(0));
        rootView.findViewById(R.id.cnl_iv_close).setOnClickListener(new DrawerClickListener(1));
        // share
        rootView.findViewById(R.id.cnl_ll_share).setOnClickListener(new HomeClickListener(this, 4));
        // rate us
        rootView.findViewById(R.id.cnl_ll_rate_us).setOnClickListener(new HomeClickListener(this, 5));
        // privacy policies
        rootView.findViewById(R.id.cnl_ll_privacy_policies).setOnClickListener(new HomeClickListener(this, 6));
        // about us
        rootView.findViewById(R.id.cnl_ll_about_us).setOnClickListener(new HomeClickListener(this, 7));

        connectionAnim = rootView.findViewById(R.id.fh_iv_connection_anim);
        connectionAnim2 = rootView.findViewById(R.id.fh_iv_connection_anim2);
        supportBackView = rootView.findViewById(R.id.support_back);
        connectImage = rootView.findViewById(R.id.fh_iv_connect);
        connectionToggleText = rootView.findViewById(R.id.fh_tv_connection_toggle);
        statusImage = rootView.findViewById(R.id.status_img);
        serverNameText = rootView.findViewById(R.id.fh_tv_server_name);
        serverIpText = rootView.findViewById(R.id.fh_tv_server_ip);
        serverFlagImage = rootView.findViewById(R.id.fh_iv_server_flag);

        imageSlider = rootView.findViewById(R.id.image_slider);
        ArrayList<slides.SlideItem> imageslide = new ArrayList<>();
        // getItems is called again on each pass of the loop. The slider is shown only when the
        // store holds at least one banner, and is hidden otherwise.
        if (banners.BannerStore.getItems() != null && banners.BannerStore.getItems().size() > 0) {
            for (int j = 0; j < banners.BannerStore.getItems().size(); j++) {
                JSONObject jsonObject = (JSONObject) banners.BannerStore.getItems().get(j);
                try {
                    String img_url;
                    // A banner without its image URL still takes its place, so slide positions
                    // stay those of the banners.
                    img_url = jsonObject.optString("img_url");
                    // The literal text "null" in title, or no title, means no title.
                    String title = jsonObject.optString("title", "null").equalsIgnoreCase("null") ? null : jsonObject.getString("title");
                    slides.SlideItem item = new slides.SlideItem();
                    item.imageRes = 0;
                    item.imageUrl = img_url;
                    item.title = title;
                    item.scaleType = 2;
                    imageslide.add(item);
                } catch (JSONException jsonException) {
                    // Missing fields are read with defaults above, so this is not reached by them.
                    throw new RuntimeException(jsonException);
                }
            }
            imageSlider.setImageList(imageslide);
            imageSlider.setVisibility(View.VISIBLE);
        } else {
            imageSlider.setVisibility(View.GONE);
        }

        // The click listener is set even when the slider is hidden.
        imageSlider.setItemClickListener(new ItemClickCallback(18, this));

        timerLayout = rootView.findViewById(R.id.timer_layout);
        connectTimeText = rootView.findViewById(R.id.tv_connect_time);
        downloadText = rootView.findViewById(R.id.download_txt);
        uploadText = rootView.findViewById(R.id.upload_txt);
        spinAnimation = new RotateAnimation(
                0f,  // from angle
                358f, // to angle
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        spinAnimation.setDuration(2000);
        spinAnimation.setRepeatCount(RotateAnimation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());

        // Any other VpnManager state leaves connectionState as it was. Only the connected case
        // also sets afterConnectHandled and wasConnected.
        switch (app.vpn.VpnManager.connectionState.toString()) {
            case "V2RAY_CONNECTED":
                afterConnectHandled = true;
                wasConnected = true;
                setConnectState(101);
                break;
            case "V2RAY_CONNECTING":
                setConnectState(102);
                break;
            case "V2RAY_DISCONNECTED":
                setConnectState(100);
                break;
        }

        rootView.findViewById(R.id.connect_layout)
                .setOnClickListener(new HomeClickListener(this, 1));
        rootView.findViewById(R.id.connect_layout2)
                .setOnClickListener(new HomeClickListener(this, 2));
        rootView.findViewById(R.id.fh_ll_servers_list)
                .setOnClickListener(new HomeClickListener(this, 3));

        updateServerInfo();
        // The callback is stored in a static field of ServersFragment, so each onCreateView
        // replaces the one bound to an earlier view.
        ServersFragment.serverCallback = new HomeResultCallback(this);
        connectionController = new control.ConnectionController(requireActivity(), 15);
        // The native ad is rendered only when both the loader and the loaded unit exist. The
        // activity comes from the fragment's host callback, or is null if there is none.
        if (app.data.AppData.homeNativeAdLoader != null) {
            adunits.NativeAdUnit nativeAds = app.data.AppData.homeNativeAd;
            if (nativeAds != null) {
                FragmentHostCallback host = hostCallback;
                nativeads.NativeAdRenderer.render(host != null ? (FragmentActivity) host.hostActivity : null, nativeAds,
                        (FrameLayout) rootView.findViewById(R.id.fh_native_ads_holder));
            }
        }
        new support.BannerLoader(requireActivity(), (ImageView) rootView.findViewById(R.id.fh_custom_banner_ads));
        new support.BannerLoader(requireContext(), requireActivity());

        //Receiver For Connection Stats
        connectionReceiver = new MultiEventReceiver(13, this);
        // Android 13 and later register through ReceiverCompat; older versions use the plain
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ReceiverCompat.registerReceiver(requireActivity(), connectionReceiver, new IntentFilter("VPN77_CONNECTION_INFO"));
        else
            requireActivity().registerReceiver(connectionReceiver, new IntentFilter("VPN77_CONNECTION_INFO"));
        return rootView;
    }

    /**
     * Builds the list of packages to bypass, decodes the selected server's config, and starts
     * VpnManager with both. Packages are read from the blockedAppList preferences by the keys "0",
     * "1", and so on, up to the number of entries, and then config.BypassApps.packages is
     * appended. For example, entries {"0": "a.b", "1": "c.d"} give [a.b, c.d] followed by the
     * defaults. A failure while reading them is only logged, and the start goes on with what was
     * collected.
     */
    public final void connectWithConfig() {
        try {
            SharedPreferences sharedPreferences =
                    requireContext().getSharedPreferences("blockedAppList", Context.MODE_PRIVATE);
            ArrayList<String> bypassPackages =
                    new ArrayList<String>();
            try {
                Map<String, ?> allPrefs = sharedPreferences.getAll();
                for (int i = 0; i < allPrefs.size(); i++) {
                    bypassPackages.add(String.valueOf(allPrefs.get(String.valueOf(i))));
                }
                bypassPackages.addAll(config.BypassApps.packages);
            } catch (Exception e) {
                Log.e("Blocked_Apps_Exception", e.toString());
            }

            //Load Config File From Here
            String vpnServerConfig = ServerSelector.selectedServer.getString("vpn_server_config");
            // A config that is not valid Base64 is passed on as read.
            try {
                vpnServerConfig = new String(Base64.decode(vpnServerConfig, Base64.DEFAULT));
            } catch (Exception ignored) {}
            // A missing vpn_server_config or vpn_server_en_title throws JSONException and ends in
            // the catch below.
            app.vpn.VpnManager.start(requireContext().getApplicationContext(),
                    ServerSelector.selectedServer.getString("vpn_server_en_title"),
                    vpnServerConfig, bypassPackages);
        } catch (Exception e){
            // The attempt ends here, so the connecting state is left and the user is told.
            setConnectState(100);
            Toast.makeText(requireContext(), "Internet or server error.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Enters the connecting state, stops any running service and test, then checks for an active
     * or connecting network. Without one, it shows a toast and goes back to 100. With one,
     * VpnService.prepare returns an intent only while the user has not yet granted VPN permission.
     * The launcher shows that intent, and on approval onActivityResult calls startVpn again; 102
     * stays in place meanwhile. When permission already exists, the delayed steps below run
     * instead.
     */
    public final void startVpn() {
        setConnectState(102);
        stopVpn();
        NetworkInfo ni=((ConnectivityManager)requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (ni!=null && ni.isConnectedOrConnecting()){
            Intent in = VpnService.prepare(requireContext());
            if (in != null) {
                // ask the user for VPN permission
                vpnPermissionLauncher.launch(in);
            }else{
                if(connectionTest!=null){
                    try {
                        // The earlier connection test is signalled through cancelled and testThread
                        // before a new one is made.
                        connectionTest.cancelled = true;
                        ((Thread) connectionTest.testThread).interrupt();
                    } catch (Exception ignored){}
                }
                // At 230 ms the state is set back to 102 after stopVpn. At 5 s the config is
                // loaded and a new ConnectionTest is built.
                new Handler().postDelayed(new DelayedAction(this, 1), 230L);
                new Handler().postDelayed(new DelayedAction(this, 2), 5 * 1000L);
            }
        }else{
            Toast.makeText(requireContext(),"no internet access",Toast.LENGTH_SHORT).show();
            setConnectState(100);
        }
    }

    /**
     * Cancels any connection test. Then, unless VpnManager already reports V2RAY_DISCONNECTED, it
     * sends STOP_SERVICE to V2rayVPNService and clears VpnManager.activeConfig. Every exception is
     * swallowed, so callers cannot tell whether the stop was sent.
     */
    public final void stopVpn(){
        try {
            if(connectionTest!=null){
                try {
                    connectionTest.cancelled = true;
                    ((Thread) connectionTest.testThread).interrupt();
                } catch (Exception ignored){}
            }
            if(app.vpn.VpnManager.connectionState != app.vpn.ConnectionState.V2RAY_DISCONNECTED) {
                MainApplication context1 = MainApplication.instance;
                Intent sendIntent = new Intent(context1, V2rayVPNService.class);
                sendIntent.putExtra("COMMAND", v2ray.V2rayCommand.STOP_SERVICE);
                sendIntent.setPackage(context1.getPackageName());
                // Above API 25 the intent goes through ServiceStarter; older versions use
                // startService.
                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
                    ServiceStarter.start(context1, sendIntent);
                else context1.startService(sendIntent);
                app.vpn.VpnManager.activeConfig = null;
            }
        }catch (Exception ignored){}
    }
}
