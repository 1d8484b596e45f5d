// Stands in for AppCompat's AlertController: the dialog's scrolling content and its scroll indicators.
package app.ui;

import android.view.View;

public class DialogController {
    public View scrollView;
    public View listView;

    public static void updateIndicators(View content, View top, View bottom) {
        if (top != null) {
            top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
