/*
 * Drives a drawer arrow indicator from drawer slide progress. The constructor picks an
 * ActionBarDrawerDelegate suited to the host activity, fixes the open and close description
 * strings, and builds the ArrowDrawable from that delegate's context. onDrawerSlide then maps each
 * slide offset onto the drawable's flipped flag and progress.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.MergedLibraryDelegate;

import delegate.DelegateAdapter;
import drawer.DrawerSlideListener;
import fast.lucky.usa.freevpn.R;
import graphics.ArrowDrawable;

public final class DrawerToggleHelper implements DrawerSlideListener {
    public final int closeDrawerResId;

    public final ActionBarDrawerDelegate toggleDelegate;
    public final int openDrawerResId;
    public final DrawerLayout drawerLayout;

    public final ArrowDrawable drawerArrowDrawable;

    /**
     * Activities that expose a compat delegate go through it; any other activity uses the MergedLibraryDelegate
     * adapter.
     */
    public DrawerToggleHelper(FragmentActivity activity, DrawerLayout drawerLayout) {
        ActionBarDrawerDelegate activityDelegate;

        if (activity instanceof DelegateProvider) {
            // Use the delegate of the hosting activity.
            CompatDelegate delegate = ((AppCompatActivity) activity).getDelegate();

            activityDelegate = new DelegateAdapter(delegate);
        }

        else {
            activityDelegate = new MergedLibraryDelegate(activity);
        }

        this.toggleDelegate = activityDelegate;
        this.drawerLayout = drawerLayout;
        this.openDrawerResId = R.string.left_navigation_drawer_open;
        this.closeDrawerResId = R.string.left_navigation_drawer_close;
        this.drawerArrowDrawable = new ArrowDrawable(toggleDelegate.getActivityContext());

        this.toggleDelegate.getIndicatorDrawable();
    }

    /**
     * The flipped flag changes only at the ends of the slide. Offset 1.0 sets it and 0.0 clears
     * it, while values in between such as 0.5 leave it unchanged, so the arrow keeps its direction
     * mid-slide.
     */
    public final void onDrawerSlide(float slideOffset) {
        ArrowDrawable arrowDrawable = this.drawerArrowDrawable;
        if (slideOffset == 1.0f) {
            if (!arrowDrawable.flipped) {
                arrowDrawable.flipped = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (slideOffset == 0.0f) {
            if (arrowDrawable.flipped) {
                arrowDrawable.flipped = false;
                arrowDrawable.invalidateSelf();
            }
        }
        // Progress follows every new offset. Each field invalidates only when its value actually
        // changes, so a repeated offset causes no redraw.
        if (arrowDrawable.progress != slideOffset) {
            arrowDrawable.progress = slideOffset;
            arrowDrawable.invalidateSelf();
        }
    }


}
