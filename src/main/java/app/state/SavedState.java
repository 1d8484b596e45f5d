/*
 * Parcelable saved state that carries a Bundle on top of its parent's superState. writeToParcel
 * writes superState and then extraBundle, and the Parcel constructor must read them in that order:
 * the parent consumes superState before readBundle runs.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.StateCreator;

import savedstate.ParentState;

public final class SavedState extends ParentState
{
    public static final Parcelable.Creator<SavedState> CREATOR =
            new StateCreator(12);
    public Bundle extraBundle;
    
    public SavedState(Parcelable superState)
    {
        super(superState);
    }

    public SavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        extraBundle = source.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        dest.writeBundle(extraBundle);
    }
}
