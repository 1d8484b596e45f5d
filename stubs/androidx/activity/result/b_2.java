// Stands in for androidx ActivityResult: its result code (x).
package androidx.activity.result;

import android.content.Intent;

public final class b_2 {
    public final int x;

    public b_2(int resultCode, Intent data) {
        this.x = resultCode;
    }
}
