/*
 * Click handler for one row of the server list. It passes that row's JSON server object to the
 * adapter's serverSelector.
 */
package app.servers;

import android.view.View;

public final class ServerClickListener implements View.OnClickListener {

    /**
     * Position of the server in the list
     */
    public final int position;

    /**
     * Adapter holding the server list
     */
    public final ServerListAdapter adapter;

    public ServerClickListener(ServerListAdapter serverListAdapter, int position) {
        this.adapter = serverListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        final ServerListAdapter adapter = this.adapter;

        try {
            // The position is fixed when the row is bound, so the server is read from the
            // adapter's current array at click time.
            adapter.serverSelector.choose(adapter.servers.getJSONObject(position));
        } catch (Exception ex) {
            // Any exception is dropped, including an out-of-range position or a failure inside
            // choose, and the click then does nothing.
            return;
        }

    }

}
