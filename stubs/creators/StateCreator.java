// Stands in for the saved-state CREATORs that R8 merged under one kind number (12: NavigationView's SavedState).
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

public class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public StateCreator(int kind) {
    }

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
