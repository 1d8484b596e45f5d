package app.ui;

import android.content.Intent;
import android.net.Uri;

import app.home.HomeFragment;

import banners.BannerStore;

import errors.ErrorNotifier;

import org.json.JSONObject;

/** Opens a tapped banner's url; a banner without one shows the error notice. */
public final class ItemClickCallback implements com.denzcoskun.imageslider.interfaces.ItemClickListener {
    public final HomeFragment target;

    public ItemClickCallback(int kind, HomeFragment target) {
        this.target = target;
    }

    @Override
    public void onItemSelected(int position) {
        try {
            JSONObject banner = (JSONObject) BannerStore.getItems().get(position);
            target.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getString("url"))));
        } catch (Exception e) {
            ErrorNotifier.show(target.requireActivity());
        }
    }
}
