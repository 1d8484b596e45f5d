// Stands in for Picasso's Dispatcher: the handler that takes airplane-mode (10) and network (9) messages.
package images;

import android.os.Handler;

public class ImageDispatcher {
    public final Handler handler;

    public ImageDispatcher(Handler handler) {
        this.handler = handler;
    }
}
