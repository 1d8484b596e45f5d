// Stands in for a merged library class: datatransport's SchedulerConfig builder (kind 22), ActionBarDrawerToggle's framework action-bar delegate, CardView's delegate (y, z, D); other roles add their members.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActionBarDrawerDelegate;
import app.ui.CompatDelegate;

import delegate.DelegateAdapter;

import java.util.HashMap;

public class l4_2 implements ActionBarDrawerDelegate {
    public Object y;
    public Object z;
    public DelegateAdapter actionBarAccess;

    public l4_2(int kind) {
        if (kind == 22) {
            this.z = new HashMap();
        }
    }

    public l4_2(FragmentActivity activity) {
        this(-1);
        actionBarAccess = new DelegateAdapter(new CompatDelegate(activity));
    }

    @Override
    public void setActionBarDescription(int resId) {
        actionBarAccess.setActionBarDescription(resId);
    }

    @Override
    public Drawable getIndicatorDrawable() {
        return actionBarAccess.getIndicatorDrawable();
    }

    @Override
    public Context getActivityContext() {
        return actionBarAccess.getActivityContext();
    }

    /** Card role: y is the card's background drawable, z the card; D sets the card's shadow padding. */
    public void D(int left, int top, int right, int bottom) {
        ((android.view.View) z).setPadding(left, top, right, bottom);
    }
}
