/*
 * Plain holder of one window panel's mutable state: feature id, resource ids, open, prepared and
 * handled flags, its views, menu and presenter, frozen menu state and themed context. It has no
 * logic, and other code reads and writes the public fields directly.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import menus.MenuListPresenter;
import app.menu.MenuBuilder;
import theme.ThemedContext;

public final class PanelState {
    public int featureId;



    public int iconResId;
    public int backgroundResId;
    public int windowAnimations;
    public boolean isSelected;
    public boolean isOpen;
    public boolean isHandled;
    public boolean isPrepared;
    public DecorContentFrame decorPanel;
    public View shownPanelView;
    public MenuBuilder menu;
    public MenuListPresenter menuPresenter;
    public boolean refreshMenuContent;
    public View createdPanelView;
    public Bundle frozenMenuState;
    public ThemedContext themedContext;


}
