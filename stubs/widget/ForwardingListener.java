// Stands in for AppCompat's ForwardingListener: a long press on the source view opens its popup.
package widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.menu.ShowablePopup;

public abstract class ForwardingListener implements View.OnTouchListener {
    public final View src;
    public final Runnable longPress;

    public ForwardingListener(View src) {
        this.src = src;
        this.longPress = this::showPopup;
        src.setLongClickable(true);
        src.setOnTouchListener(this);
    }

    public abstract ShowablePopup getPopup();

    public boolean showPopup() {
        ShowablePopup popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only schedules or cancels the long-press opener and never consumes the event, whereas
        // AppCompat's ForwardingListener also forwards the drag into the open popup.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                src.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                src.removeCallbacks(longPress);
                break;
        }
        return false;
    }
}
