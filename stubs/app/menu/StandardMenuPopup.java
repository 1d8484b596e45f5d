// Stands in for AppCompat's StandardMenuPopup, the single-list menu popup of narrow screens.
package app.menu;

import android.content.Context;
import android.view.View;

public class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(int popupStyleAttr, int popupStyleRes, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        super(context, anchor, popupStyleAttr, popupStyleRes, overflowOnly);
        this.menu = menu;
    }
}
