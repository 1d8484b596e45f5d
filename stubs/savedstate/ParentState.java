// Stands in for androidx.customview's AbsSavedState: a view's saved state that wraps its parent's.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParentState implements Parcelable {
    public final Parcelable superState;

    protected ParentState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState;
    }

    protected ParentState(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        // Falls back to the framework's android.view.AbsSavedState.EMPTY_STATE, not androidx's own
        // EMPTY_STATE.
        this.superState = state != null ? state : android.view.AbsSavedState.EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
