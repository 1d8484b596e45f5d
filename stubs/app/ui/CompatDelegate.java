// Stands in for androidx AppCompatDelegateImpl: the activity's action bar access.
package app.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public class CompatDelegate {
    public final Activity activity;

    public CompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public PanelState[] panels = new PanelState[0];

    public PanelState getPanelState(int featureId) {
        if (panels.length <= featureId) {
            PanelState[] grown = new PanelState[featureId + 1];
            System.arraycopy(panels, 0, grown, 0, panels.length);
            panels = grown;
        }
        if (panels[featureId] == null) {
            panels[featureId] = new PanelState();
            panels[featureId].featureId = featureId;
        }
        return panels[featureId];
    }

    /**
     * doCallback is ignored here, where AppCompat's closePanel uses it to report the closed panel
     * to the window callback.
     */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (panel.isOpen && panel.decorPanel != null) {
            panel.decorPanel.setVisibility(View.GONE);
        }
        panel.isOpen = false;
        panel.isHandled = false;
        panel.shownPanelView = null;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        PanelState panel = getPanelState(0);
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && panel.isOpen) {
            closePanel(panel, true);
            return true;
        }
        return false;
    }
}
