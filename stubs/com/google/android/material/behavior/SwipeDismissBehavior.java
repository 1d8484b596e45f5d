// Stands in for Material SwipeDismissBehavior: its swipe direction and dismiss listener.
package com.google.android.material.behavior;

import android.view.View;

import swipe.DismissCallback;

public class SwipeDismissBehavior {
    public int swipeDirection;
    public DismissCallback listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
