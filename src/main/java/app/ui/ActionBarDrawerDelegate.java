/*
 * Abstracts the action bar calls a drawer toggle needs from its host activity.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ActionBarDrawerDelegate {
    void setActionBarDescription(int i);

    Drawable getIndicatorDrawable();

    Context getActivityContext();
}
