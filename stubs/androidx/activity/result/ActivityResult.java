// Stands in for androidx ActivityResult: its result code.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int resultCode;

    /**
     * The Intent is dropped here, unlike androidx, which keeps it for getData.
     */
    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
    }
}
