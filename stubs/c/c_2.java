// Stands in for androidx ActivityResultContracts (merged): kind 0 is StartActivityForResult, Intent in, ActivityResult out.
package c;

import android.content.Context;
import android.content.Intent;

public class c_2 {
    public c_2(int kind) {
    }

    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new androidx.activity.result.b_2(resultCode, data);
    }
}
