package app.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import fast.lucky.usa.freevpn.R;
import viewsupport.ViewApi17;

/**
 * Builds its MenuPopup lazily and keeps it until dismissal, after which the next show builds a
 * fresh one.
 */
public class MenuPopupHelper {
    public View anchorView;
    public MenuPopup menuPopup;
    public int gravity;
    public final int horizontalOffset;
    public final MenuBuilder menu;
    public final boolean overlapAnchor;
    public PopupWindow.OnDismissListener onDismissListener;
    public final Context context;
    public boolean forceShowIcon;
    public ThrowableUtils callback;
    public final int verticalOffset;
    public final PopupDismissListener dismissListener;

    public MenuPopupHelper(int horizontalOffset, int verticalOffset, Context context, View view, MenuBuilder menuBuilder, boolean overlapAnchor) {
        this.gravity = Gravity.START;
        // One listener instance is reused by every popup this helper creates.
        this.dismissListener = new PopupDismissListener(this);

        this.context = context;
        this.menu = menuBuilder;
        this.anchorView = view;
        this.overlapAnchor = overlapAnchor;
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    /* Creates the popup on first use: a cascading one on wide enough screens, a standard one otherwise. */
    public final MenuPopup getPopup() {
        // Gravity, callback and forceShowIcon are copied only at creation. Later changes to those
        // fields do not reach a popup that already exists.
        if (this.menuPopup == null) {
            Context context = this.context;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();

            DisplaySizeHelper.getSize(windowManager.getDefaultDisplay(), point);

            MenuPopup popup;
            // The smaller display side is compared, so rotation does not change the choice. For
            // example, 1080x1920 px compares 1080 px against the dimension.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                popup = new UserAddTimeMenuPopup(this.context, this.anchorView, this.horizontalOffset, this.verticalOffset, this.overlapAnchor);
            } else {
                popup = new StandardMenuPopup(this.horizontalOffset, this.verticalOffset, this.context, this.anchorView, this.menu, this.overlapAnchor);
            }

            popup.addMenu(this.menu);

            popup.setOnDismissListener(this.dismissListener);

            popup.setAnchorView(this.anchorView);

            popup.setCallback(this.callback);

            popup.setForceShowIcon(this.forceShowIcon);

            popup.setGravity(this.gravity);

            this.menuPopup = popup;
        }
        return this.menuPopup;
    }

    /* Indicates whether a menu popup is currently visible on the screen. */
    public final boolean isShowing() {
        ShowablePopup popup = this.menuPopup;
        return popup != null && popup.isShowing();
    }

    /* Drops the current popup and notifies the dismiss listener, if any. */
    public void onDismiss() {
        // Clearing the popup makes the next getPopup build a new one with the current settings.
        this.menuPopup = null;

        PopupWindow.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /* Shows the popup. When showTitle is set, the popup is placed at xOffset and yOffset, shifted left by the anchor's
    width for right-aligned gravity, with a 48dp square epicenter around that point.
     */
    public final void show(int xOffset, int yOffset, boolean showTitle, boolean showIcons) {

        MenuPopup popup = getPopup();

        popup.setShowIcons(showIcons);

        // Without showTitle, the popup keeps the offsets it was created with.
        if (showTitle) {
            View view = this.anchorView;
            int width = view.getWidth();

            // The horizontal gravity is RIGHT after resolving START and END
            // against the layout direction. So END counts in left-to-right layouts, and START
            // counts in right-to-left ones.
            if ((Gravity.getAbsoluteGravity(gravity, ViewApi17.getLayoutDirection(view)) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                xOffset -= width;
            }

            int x = xOffset;

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(yOffset);

            float density = this.context.getResources().getDisplayMetrics().density;

            // At density 2.0 this gives 48 * 2 / 2 = 48 px, so the epicenter is a 96 px square
            // centered on (x, yOffset).
            int halfSize = (int) ((48.0f * density) / 2.0f);
            popup.epicenterBounds = new Rect(x - halfSize, yOffset - halfSize, x + halfSize, yOffset + halfSize);
        }

        popup.show();
    }
}
