// Stands in for androidx DrawerLayout: a frame whose left/right child slides in and out, reporting its offset to its listeners.
package androidx.drawerlayout.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import drawer.DrawerSlideListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Each open or close animates one drawer's stored offset over 250 ms, shifting the child by the
 * hidden share of its width and telling the listeners; a drawer joins the open set only once its
 * offset reaches 1.
 */
public class DrawerLayout extends FrameLayout {
    public List listeners;
    public final HashMap<View, Float> offsets = new HashMap<>();
    public final HashSet<View> openDrawers = new HashSet<>();
    public int lockMode;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int horizontalGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public final View findDrawerWithGravity(int gravity) {
        int wanted = horizontalGravity(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontalGravity(((LayoutParams) child.getLayoutParams()).gravity) == wanted) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        ViewParent parent = drawer.getParent();
        return parent instanceof DrawerLayout && ((DrawerLayout) parent).openDrawers.contains(drawer);
    }

    /**
     * One lock mode serves every drawer here, unlike the library, which keeps one per edge.
     */
    public final int getDrawerLockMode(View drawer) {
        return lockMode;
    }

    public final void openDrawer(int gravity) {
        slide(drawerWithGravity(gravity), 1f);
    }

    public final void closeDrawer(int gravity) {
        slide(drawerWithGravity(gravity), 0f);
    }

    /**
     * No drawer check happens here, unlike the library, which throws for a view that is not a
     * drawer.
     */
    public final void closeDrawer(View drawer) {
        slide(drawer, 0f);
    }

    private View drawerWithGravity(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
        }
        return drawer;
    }

    private float offset(View drawer) {
        Float offset = offsets.get(drawer);
        return offset == null ? 0f : offset;
    }

    private void slide(View drawer, float target) {
        if (target == 0f) {
            openDrawers.remove(drawer);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(offset(drawer), target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            float offset = (Float) animation.getAnimatedValue();
            if (offset == 1f && target == 1f) {
                openDrawers.add(drawer);
            }
            setOffset(drawer, offset);
        });
        animator.start();
    }

    private void setOffset(View drawer, float offset) {
        offsets.put(drawer, offset);
        place(drawer);
        if (listeners != null) {
            for (Object listener : listeners) {
                ((DrawerSlideListener) listener).onDrawerSlide(offset);
            }
        }
    }

    private void place(View drawer) {
        float hidden = (1f - offset(drawer)) * drawer.getWidth();
        boolean left = horizontalGravity(((LayoutParams) drawer.getLayoutParams()).gravity) == Gravity.LEFT;
        drawer.setTranslationX(left ? -hidden : hidden);
        drawer.setVisibility(offset(drawer) > 0f ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = horizontalGravity(((LayoutParams) child.getLayoutParams()).gravity);
            if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
                place(child);
            }
        }
    }
}
