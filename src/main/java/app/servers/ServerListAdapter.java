package app.servers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.vpn.ConnectionState;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;
import choosers.ServerChooser;
import fast.lucky.usa.freevpn.R;
import ping.PingTask;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import support.FlagLoader;

import org.json.JSONArray;

public final class ServerListAdapter extends ItemAdapter {

  /**
   * Context used to inflate the items
   */
  public final Context context;

  /**
   * Activity where the server list should appear on
   */
  public final Activity activity;

  /**
   * List of VPN servers
   */
  public JSONArray servers;

  /**
   * Selector for picking the server
   */
  public final ServerChooser serverSelector;

  /**
   * Last task used to ping a server
   */
  public PingTask pingTask;

  /**
   * servers must be non-null and may be replaced later, since getItemCount reads its length on
   * every call.
   */
  public ServerListAdapter(Context context, FragmentActivity activity, JSONArray servers, ServerChooser serverSelector) {

    this.context = context;
    this.activity = activity;
    this.servers = servers;
    this.serverSelector = serverSelector;

  }

  @Override
  public final int getItemCount() {
    return servers.length();
  }

  @Override
  public final void onBindViewHolder(ItemHolder holder, int position) {

    final Activity activity = this.activity;

    boolean isSelected;

    final ServerViewHolder viewHolder = (ServerViewHolder) holder;
    final TextView nameText = viewHolder.nameText;

    // Check whether this server is the selected one
    try {

      // Obtain the identifier of the server in question
      final String serverId = servers.getJSONObject(position).getString("vpn_server_id");

      // Compare it with the identifier of the selected server
      final String selectedServer = ServerSelector.selectedServer.getString("vpn_server_id");
      // Any failure here, including a selected server without vpn_server_id, skips the whole bind,
      // so a reused holder keeps its previous row's content.
      isSelected = serverId.equals(selectedServer);

    } catch (Exception ex) {
      return;
    }

    final CompoundButton descRadio = viewHolder.descRadio;

    // Set the name, click listener and flag of the VPN server
    try {

      // Change the UI to show the selected server on the list
      if (isSelected) {
        // Both states are set explicitly because holders are reused, so an old check must be
        // cleared.
        descRadio.setChecked(true);
      } else {
        descRadio.setChecked(false);
      }

      // Set the name and click listener for the server with this identifier
      nameText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      nameText.setText(servers.getJSONObject(position).getString("vpn_server_en_title"));
      // A new listener is created per bind so it carries the position of the current row.
      viewHolder.holderView.setOnClickListener(new ServerClickListener(this, position));

      // Obtain flag of the VPN server, set the image retrieved
      String imagePath = servers.getJSONObject(position).getString("vpn_server_flag");
      FlagLoader.loadFlag(activity, viewHolder.flagImage, imagePath);

    } catch (Exception ex) {
      return;
    }

    final TextView pingText = viewHolder.pingText;
    // A ping still queued for this holder's earlier row no longer writes here.
    pingText.setTag(null);

    // Attempt pinging the server, set the obtained resulting time
    try {

      // Ping only while not connected

      // Pings run only while the V2Ray connection is not up; when it is up, the row shows N/A.
      if (VpnManager.connectionState != ConnectionState.V2RAY_CONNECTED) {

        final String ip = servers.getJSONObject(position).getString("vpn_server_ip");

        // Only the latest task is kept in pingTask. SERIAL_EXECUTOR runs the tasks one at a time
        // in submission order, so each bind queues another ping.
        pingTask = new PingTask(ip, pingText, activity, context);
        pingText.setTag(pingTask);
        AsyncTask.SERIAL_EXECUTOR.execute(pingTask);

      } else {
        pingText.setText("N/A");
      }

    } catch (Exception ex) {
      pingText.setText("N/A");
    }

  }

  // Creates a holder instance that can be attached inside the server list
  @Override
  public final ItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
    // attachToRoot is false because RecyclerView adds the view itself; the parent is passed only
    // for layout params.
    final View itemView = LayoutInflater.from(context).inflate(R.layout.item_server, recyclerView, false);
    return new ServerViewHolder(itemView);
  }

}
