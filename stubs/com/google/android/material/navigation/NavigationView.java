// Stands in for Material NavigationView: its menu presenter.
package com.google.android.material.navigation;

import android.content.Context;

import navigation.InsetsFrameLayout;
import navigation.NavMenuPresenter;

public class NavigationView extends InsetsFrameLayout {
    public final NavMenuPresenter presenter = new NavMenuPresenter();

    public NavigationView(Context context) {
        super(context);
    }
}
