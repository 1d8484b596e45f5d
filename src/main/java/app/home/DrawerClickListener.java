package app.home;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public DrawerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Kind 0 toggles the left drawer. Any other kind only closes it, so tapping close on a
        // closed drawer does nothing.
        if (kind == 0) {
            // fh_ib_drawer: toggle open/close depending on drawer state
            android.view.View drawerView = HomeFragment.drawerLayout.e(3);
            if (drawerView != null && DrawerLayout.n(drawerView)) {
                HomeFragment.drawerLayout.b(3);
            } else {
                HomeFragment.drawerLayout.q(3);
            }
        } else {
            // cnl_iv_close: close drawer only
            android.view.View drawerView = HomeFragment.drawerLayout.e(3);
            if (drawerView != null && DrawerLayout.n(drawerView)) {
                HomeFragment.drawerLayout.b(3);
            }
        }
    }
}
