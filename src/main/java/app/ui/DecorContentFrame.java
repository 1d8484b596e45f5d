/*
 * A content frame bound to a CompatDelegate. Key events go to the delegate first, a touch that
 * starts just outside the view closes the options panel, and background resource ids are resolved
 * through DrawableResolver.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.ContentFrameLayout;

import resources.DrawableResolver;
import theme.ThemedContext;

public final class DecorContentFrame extends ContentFrameLayout {
    public final CompatDelegate delegate;

    public DecorContentFrame(CompatDelegate appCompatDelegateImpl, ThemedContext context) {
        super(context, null);
        this.delegate = appCompatDelegateImpl;

    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The delegate gets the event first, and the normal view dispatch runs only when the
        // delegate returns false.
        return this.delegate.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Coordinates are truncated to ints and checked against a 5-pixel margin. On a
            // 100-wide view, x = 106 closes the panel and intercepts the touch, while x = 105 does
            // not.
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // A touch outside the bounds closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                this.delegate.closePanel(this.delegate.getPanelState(Window.FEATURE_OPTIONS_PANEL), true);
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(DrawableResolver.getDrawable(getContext(), i));
    }


}
