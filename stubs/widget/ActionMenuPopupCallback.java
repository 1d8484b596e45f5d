// Stands in for AppCompat's ActionMenuPresenter.ActionMenuPopupCallback.
package widget;

import app.menu.PopupCallback;

public class ActionMenuPopupCallback extends PopupCallback {
    public final ActionMenuPresenter presenter;

    public ActionMenuPopupCallback(ActionMenuPresenter presenter) {
        this.presenter = presenter;
    }
}
