// Stands in for Play Core's app-update component holder.
package n6;

import j.y3_2;

public class b_2 {
    public static y3_2 a;
}
