// Stands in for MenuPopupHelper's Api17Impl.getRealSize.
package app.menu;

import android.graphics.Point;
import android.view.Display;

public class DisplaySizeHelper {
    public static void getSize(Display display, Point point) {
        display.getRealSize(point);
    }
}
