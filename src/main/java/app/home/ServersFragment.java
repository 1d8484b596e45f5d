package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentUtils;
import app.servers.ServerListAdapter;
import app.vpn.ServerSelector;
import choosers.ServerChooser;
import config.AppConfig;
import fast.lucky.usa.freevpn.R;

import org.json.JSONObject;

/** The server list: the panel's v2ray servers; choosing one makes it the home screen's server. */
public class ServersFragment extends Fragment implements ServerChooser {
    /**
     * Must be set before a server is chosen; choose uses it without a null check.
     */
    public static HomeResultCallback serverCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_servers, container, false);
        list.setAdapter(new ServerListAdapter(requireActivity(), requireActivity(), AppConfig.v2rayServers, this));
        return list;
    }

    /** Keeps the server, closes the list, and while connected switches the tunnel to it. */
    @Override
    public final void choose(JSONObject server) {
        ServerSelector.selectedServer = server;
        // Saved as JSON text under "selected_server", so the choice outlasts a restart.
        ConsentUtils.savePreference("selected_server", server.toString());
        // The list is closed before the home screen's server info is refreshed.
        requireActivity().onBackPressed();
        serverCallback.target.updateServerInfo();
        // The tunnel is switched only when HomeFragment's state equals 101; otherwise the choice
        // is only kept.
        if (HomeFragment.connectionState == 101) {
            serverCallback.switchServer(true);
        }
    }
}
