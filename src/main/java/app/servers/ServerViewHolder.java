package app.servers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import fast.lucky.usa.freevpn.R;

import recycler.ItemHolder;

public final class ServerViewHolder extends ItemHolder {

    /**
     * Text showing the ping of the server
     */
    public final TextView pingText;

    /**
     * Radio button marking the selected server
     */
    public final RadioButton descRadio;

    /**
     * Flag image of the server
     */
    public final ImageView flagImage;

    /**
     * Holder view of the item, receives the clicks
     */
    public final View holderView;

    /**
     * Name of the server
     */
    public final TextView nameText;

    /**
     * Child views are looked up once per holder, so binding reuses the references instead of
     * searching the item on each bind.
     */
    public ServerViewHolder(View view) {

        super(view);

        // Obtain all the elements of the server holder and hold them in the memory
        holderView = view.findViewById(R.id.is_server_holder);
        flagImage = view.findViewById(R.id.is_server_image);
        nameText = view.findViewById(R.id.is_server_name);
        descRadio = view.findViewById(R.id.is_server_desc);
        pingText = view.findViewById(R.id.is_server_ping);

    }

}
