// Stands in for AppCompat's ActionMenuPresenter, which keeps the popup of its action button's submenu.
package widget;

import app.menu.MenuPopupHelper;

public class ActionMenuPresenter {
    public MenuPopupHelper actionButtonPopup;
}
