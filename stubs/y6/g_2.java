// Stands in for Play services' TaskCompletionSource.
package y6;

import androidx.emoji2.text.r_2;

public class g_2 {
    public final r_2 a = new r_2(0);
}
