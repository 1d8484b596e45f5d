// Stands in for androidx ActivityResult: result code (x) and data.
package androidx.activity.result;

import android.content.Intent;

public final class b_2 {
    public final int x;
    public final Intent data;

    public b_2(int resultCode, Intent data) {
        this.x = resultCode;
        this.data = data;
    }
}
