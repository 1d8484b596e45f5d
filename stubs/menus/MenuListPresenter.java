// Stands in for AppCompat's ListMenuPresenter, the presenter of a panel's menu.
package menus;

public class MenuListPresenter {
}
