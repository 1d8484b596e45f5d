// Stands in for androidx ActivityResultContracts (merged): kind 0 is StartActivityForResult, Intent in, ActivityResult out.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class ActivityResultContract {
    public ActivityResultContract(int kind) {
    }

    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
