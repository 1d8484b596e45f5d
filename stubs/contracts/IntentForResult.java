// Stands in for androidx ActivityResultContracts.StartActivityForResult.
package contracts;

import androidx.activity.result.contract.ActivityResultContract;

public final class IntentForResult extends ActivityResultContract {
    public IntentForResult() {
        super(0);
    }
}
