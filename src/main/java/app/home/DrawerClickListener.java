/*
 * Click handler for the left drawer that works through the static HomeFragment.drawerLayout, so
 * onCreateView must have set that field before any click. Kind 0 toggles the drawer, and any other
 * kind only closes it.
 */
package app.home;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public DrawerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View v) {
        if (kind == 0) {
            // fh_ib_drawer: toggle open/close depending on drawer state
            android.view.View drawerView = HomeFragment.drawerLayout.findDrawerWithGravity(Gravity.LEFT);
            if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
                HomeFragment.drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                HomeFragment.drawerLayout.openDrawer(Gravity.LEFT);
            }
        } else {
            // cnl_iv_close: close drawer only
            android.view.View drawerView = HomeFragment.drawerLayout.findDrawerWithGravity(Gravity.LEFT);
            if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
                HomeFragment.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }
    }
}
