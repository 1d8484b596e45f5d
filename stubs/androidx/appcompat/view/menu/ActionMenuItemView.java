// Stands in for AppCompat's ActionMenuItemView: an action bar item with its data, invoker and popup callback.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.widget.TextView;

import app.menu.ItemInvoker;
import app.menu.MenuItemImpl;
import app.menu.PopupCallback;

public class ActionMenuItemView extends TextView {
    public MenuItemImpl itemData;
    public ItemInvoker itemInvoker;
    public PopupCallback popupCallback;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
