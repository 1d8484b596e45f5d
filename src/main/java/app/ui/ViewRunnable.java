/*
 * Deferred task that refreshes DialogController indicators for the two stored views. It uses the
 * owner's scroll view when eventType is 0 and its list view for any other value.
 */
package app.ui;

import android.view.View;

public final class ViewRunnable implements Runnable {
    public final int eventType;
    public final DialogController owner;
    public final View firstView;
    public final View secondView;

    public ViewRunnable(DialogController owner, View anchor, View menuContent, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.firstView = anchor;
        this.secondView = menuContent;
    }

    @Override
    public final void run() {
        // The owner's scrollView or listView is read when run executes, not when the task is
        // built.
        switch (this.eventType) {
            case 0:
                DialogController.updateIndicators(this.owner.scrollView, this.firstView, this.secondView);
                return;
            default:
                DialogController.updateIndicators(this.owner.listView, this.firstView, this.secondView);
                return;
        }
    }
}
