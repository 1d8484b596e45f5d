// Stands in for Play services TaskExecutors.
package y6;

import app.consent.t_2;

public class d_2 {
    public static final t_2 a = new t_2();
}
