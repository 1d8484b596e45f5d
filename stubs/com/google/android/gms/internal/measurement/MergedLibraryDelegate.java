// Stands in for a merged library class: datatransport's SchedulerConfig builder (kind 22), ActionBarDrawerToggle's framework action-bar delegate, CardView's delegate (card background, card view, shadow padding); other roles add their members.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActionBarDrawerDelegate;
import app.ui.CompatDelegate;
import delegate.DelegateAdapter;

import java.util.HashMap;

public class MergedLibraryDelegate implements ActionBarDrawerDelegate {
    public Object cardBackgroundOrClock;
    public Object cardViewOrConfigs;
    public DelegateAdapter actionBarAccess;

    public MergedLibraryDelegate(int kind) {
        if (kind == 22) {
            this.cardViewOrConfigs = new HashMap();
        }
    }

    public MergedLibraryDelegate(FragmentActivity activity) {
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

    /** Card role: sets the card's shadow padding. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        ((android.view.View) cardViewOrConfigs).setPadding(left, top, right, bottom);
    }
}
