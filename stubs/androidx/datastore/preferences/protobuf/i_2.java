// Stands in for an obfuscated library class that R8 merged under kind numbers; ConsentUtils only constructs it.
package androidx.datastore.preferences.protobuf;

public class i_2 {
    public i_2(int kind) {
    }
}
