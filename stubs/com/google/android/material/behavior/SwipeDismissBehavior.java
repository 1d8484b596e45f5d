// Stands in for Material SwipeDismissBehavior (obfuscated members): d is the swipe direction, b the dismiss listener.
package com.google.android.material.behavior;

import android.view.View;

import swipe.DismissCallback;

public class SwipeDismissBehavior {
    public int d;
    public DismissCallback b;

    public boolean r(View view) {
        return true;
    }
}
