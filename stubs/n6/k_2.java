// Stands in for Play Core's requestUpdateInfo task: the stand-in store offers no update, so the info allows no update type.
package n6;

import y6.g_2;

public class k_2 implements Runnable {
    private final g_2 source;

    public k_2(o_2 service, g_2 source, String packageName, g_2 sameSource) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.o(new a_2(null, null));
    }
}
