// Stands in for the User Messaging Platform's ConsentInformation.
package app.consent;

import e2.m_2;

public class y0_2 {
    public final Object c = new Object();
    public boolean d;
    public final m_2 b = new m_2();

    /** canRequestAds */
    public boolean a() {
        return b.status == 1 || b.status == 3;
    }
}
