// Stands in for Play Core's app-update component holder.
package com.google.android.play.core.appupdate;

import com.google.firebase.components.ComponentContainer;

public class AppUpdateComponentHolder {
    public static ComponentContainer component;
}
