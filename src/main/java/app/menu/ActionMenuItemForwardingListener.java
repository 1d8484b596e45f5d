/*
 * Lets a press on an action menu item be forwarded to the overflow popup of the item's presenter.
 * showPopup first asks the item's invoker to run the item, then reports success only when getPopup
 * finds that popup showing.
 */
package app.menu;

import androidx.appcompat.view.menu.ActionMenuItemView;

import widget.ActionMenuPopupCallback;
import widget.ForwardingListener;

public final class ActionMenuItemForwardingListener extends ForwardingListener {
    public final ActionMenuItemView view;

    public ActionMenuItemForwardingListener(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.view = actionMenuItemView;
    }

    @Override
    public final ShowablePopup getPopup() {

        PopupCallback popupCallback = this.view.popupCallback;

        if (popupCallback == null) {
            return null;
        }

        // Assumes any callback set on the view is an ActionMenuPopupCallback; another type would
        // throw ClassCastException.
        ActionMenuPopupCallback actionMenuPopupCallback = (ActionMenuPopupCallback) popupCallback;
        MenuPopupHelper menuPopupHelper = actionMenuPopupCallback.presenter.actionButtonPopup;

        if (menuPopupHelper != null) {
            return menuPopupHelper.getPopup();
        }
        return null;
    }

    @Override
    public final boolean showPopup() {

        ActionMenuItemView actionMenuItemView = this.view;
        ItemInvoker itemInvoker = actionMenuItemView.itemInvoker;

        // If there is no invoker or it declines the item, the popup is never looked up and false
        // is returned.
        if (itemInvoker == null || !itemInvoker.invokeItem(actionMenuItemView.itemData)) {
            return false;
        }

        ShowablePopup popup = getPopup();

        return popup != null && popup.isShowing();
    }
}
