// Stands in for the User Messaging Platform's consent request handler: its background executor and the consent status it keeps.
package e2;

import java.util.concurrent.Executors;

public class m_2 {
    public final Object A = Executors.newSingleThreadExecutor();
    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public volatile int status;
}
