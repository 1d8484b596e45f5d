// Stands in for AppCompat's ActionMenuItemView.PopupCallback.
package app.menu;

public abstract class PopupCallback {
}
