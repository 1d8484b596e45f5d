// Stands in for AppCompat's MenuPopup: a popup window, anchored to a view, that presents a menu and keeps its settings.
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

public abstract class MenuPopup implements ShowablePopup {
    public final Context context;
    public final boolean overflowOnly;
    public final PopupWindow window;
    public MenuBuilder menu;
    public View anchorView;
    public ThrowableUtils callback;
    public boolean forceShowIcon;
    public boolean showIcons;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    public Rect epicenterBounds;

    protected MenuPopup(Context context, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchor;
        this.overflowOnly = overflowOnly;
        this.window = new PopupWindow(context, null, popupStyleAttr, popupStyleRes);
        // The list gets no adapter here, so the menu's items never appear, unlike AppCompat's
        // popups, which fill the list from the menu.
        window.setContentView(new ListView(context));
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
    }

    public void addMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    public void setCallback(ThrowableUtils callback) {
        this.callback = callback;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    @Override
    public void show() {
        window.setEpicenterBounds(epicenterBounds);
        window.showAsDropDown(anchorView, horizontalOffset, verticalOffset, gravity);
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
