// Stands in for AppCompat's ShowableListMenu.
package app.menu;

public interface ShowablePopup {
    void show();

    boolean isShowing();
}
