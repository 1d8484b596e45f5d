// Stands in for androidx ActivityResultContracts.StartActivityForResult.
package contracts;

public final class IntentForResult extends c.c_2 {
    public IntentForResult() {
        super(0);
    }
}
