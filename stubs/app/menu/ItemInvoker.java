// Stands in for AppCompat's MenuBuilder.ItemInvoker.
package app.menu;

public interface ItemInvoker {
    boolean invokeItem(MenuItemImpl item);
}
