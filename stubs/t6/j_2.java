// Stands in for Play Core's service connection: the stand-in store has no update, so the remote task answers at once.
package t6;

import y6.g_2;

public class j_2 {
    public void b(Runnable remoteTask, g_2 source) {
        remoteTask.run();
    }
}
