/*
 * Contract for objects that present a MenuBuilder; initForMenu supplies the context and menu they
 * work against, while the other methods report menu events, refresh views and carry state across
 * save and restore in a Parcelable.
 */
package app.menu;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {

    boolean collapseItemActionView(MenuItemImpl item);

    boolean expandItemActionView(MenuItemImpl item);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusClosing);

    void onRestoreInstanceState(Parcelable state);

    Parcelable onSaveInstanceState();

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void setCallback(ThrowableUtils callback);

    void updateMenuView();
}
