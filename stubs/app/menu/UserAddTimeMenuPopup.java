// Stands in for AppCompat's CascadingMenuPopup, the menu popup of wide screens.
package app.menu;

import android.content.Context;
import android.view.View;

public class UserAddTimeMenuPopup extends MenuPopup {
    public UserAddTimeMenuPopup(Context context, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchor, popupStyleAttr, popupStyleRes, overflowOnly);
    }
}
